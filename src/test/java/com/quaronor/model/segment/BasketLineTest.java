/*
 * Checks BasketLine price arithmetic on a fresh line for each test. setUp builds a product with 12
 * units a carton, a purchase price of 120.00 and a base cost of 100.00, and orders 2 cartons and 3
 * units. Prices are integer cents, except the turn-in methods, which return dollars and take a
 * line as argument; the tests pass the line itself. Each test changes fields step by step, so
 * later assertions depend on the earlier changes in the same method.
 */
package com.quaronor.model.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.ProductDetail;
import com.quaronor.model.segment.db.PromotionalProduct;
import com.quaronor.model.segment.db.UniversalDeal;

import org.junit.Before;
import org.junit.Test;

/**
 * The price rules of a basket line: cartons and units at the carton price less the universal
 * deal, the advertised deal, which deal is best, and the turn-in prices and claim.
 */
public class BasketLineTest {

  /**
   * Rebuilt before each test, so changes made in one test do not carry over.
   */
  private BasketLine line;

  @Before
  public void setUp() {
    ProductDetail detail = new ProductDetail(PillarId.ALM, StateId.NSW, new ProductId("100000"));
    detail.packQty.internalValue(12);
    detail.purchasePrice.internalValue(12000);
    detail.baseCostPriceExGST.internalValue(10000);
    line = new BasketLine(new ProductView(detail));
    line.ctnQty.internalValue(2);
    line.unitQty.internalValue(3);
  }

  @Test
  public void linePriceIsCartonsAndUnitsLessTheUniversalDeal() {
    // 2 cartons at 120.00 and 3 of 12 units: 240.00 + 30.00
    assertEquals(27000, line.getLinePrice().internalValue());
    // The universal deal comes off each carton price before the unit price is derived from it.
    line.universalDealIncGST.internalValue(1200);
    // (120.00 - 12.00) per carton: 216.00 + 27.00
    assertEquals(24300, line.getLinePrice().internalValue());
    line.unitQty.internalValue(1);
    line.universalDealIncGST.internalValue(0);
    // one unit is 10.00; 7 of 12 units of 99.99 round to the cent
    assertEquals(25000, line.getLinePrice().internalValue());
    line.getProductDetail().purchasePrice.internalValue(9999);
    line.ctnQty.internalValue(0);
    line.unitQty.internalValue(7);
    // 9999 x 7 / 12 = 5832.75, which rounds to 5833 cents.
    assertEquals(5833, line.getLinePrice().internalValue());
    // A bonus line costs nothing, in both its line price and its advertising price.
    line.isBonus.internalValue(true);
    assertEquals(0, line.getLinePrice().internalValue());
    assertEquals(0, line.getAdvertisingPrice().internalValue());
  }

  @Test
  public void advertisedDealIsTakenOffEachCartonAndWinsOnlyOverASmallerAllowance() {
    line.unitQty.internalValue(0);
    // With no override, the advertising price equals the line price.
    assertEquals(line.getLinePrice(), line.getAdvertisingPrice());
    // A 20.00 override comes off each of the 2 cartons: 2 x (120.00 - 20.00) = 200.00.
    line.priceOverride.internalValue(2000);
    assertEquals(20000, line.getAdvertisingPrice().internalValue());
    assertTrue(line.isAdvertisedPriceBest());

    Allowance allowance = new Allowance();
    allowance.alwAllowanceExGst.internalValue(2000);
    line.setAllowance(allowance);
    // the allowance is 22.00 with GST, more than the 20.00 advertised
    assertFalse(line.isAdvertisedPriceBest());
    // An 18.00 allowance is 19.80 with GST, below 20.00, so the advertised price wins again.
    allowance.alwAllowanceExGst.internalValue(1800);
    assertTrue(line.isAdvertisedPriceBest());

    line.setAllowance(null);
    PromotionalProduct promotion = new PromotionalProduct();
    promotion.allowanceExGST.internalValue(1900);
    // A promotional allowance of 19.00 is 20.90 with GST, which beats the 20.00 override.
    line.setPromotionalProduct(promotion);
    assertFalse(line.isAdvertisedPriceBest());
    line.priceOverride.internalValue(0);
    // With no override, nothing advertised can win.
    assertFalse(line.isAdvertisedPriceBest());
    // An override of 500.00, larger than the carton price, gives an advertising price of 0 rather
    // than a negative amount.
    line.priceOverride.internalValue(50000);
    assertEquals(0, line.getAdvertisingPrice().internalValue());
  }

  @Test
  public void turnInPricesUseTheClaimElseTheStandingDeals() {
    Allowance allowance = new Allowance();
    allowance.alwAllowanceExGst.internalValue(500);
    line.setAllowance(allowance);
    UniversalDeal deal = new UniversalDeal();
    deal.universalDealExGST.internalValue(300);
    line.setUniversalDeal(deal);

    // 100.00 base less the 5.00 allowance and the 3.00 universal deal gives 92.00 ex GST.
    assertEquals(92.0, line.getApplicableWholesalePrice(line), 0.001);
    assertEquals(92.0, line.getTurnInPurchasePrice(line), 0.001);
    // 2 cartons and 3 of 12 units at 92.00
    assertEquals(207.0, line.getTurnInLinePrice(line), 0.001);
    // With no override there is no claim.
    assertEquals(0f, line.getTurninClaimPercentage(line), 0.001f);

    // With a 25.00 override, the turn-in price is the 100.00 base less that claim, 75.00, instead
    // of using the standing deals. The line is then 2.25 x 75.00 = 168.75, and 25.00 of 100.00 is
    // 25 percent, while the wholesale price stays 92.00.
    line.priceOverride.internalValue(2500);
    assertEquals(92.0, line.getApplicableWholesalePrice(line), 0.001);
    assertEquals(75.0, line.getTurnInPurchasePrice(line), 0.001);
    assertEquals(168.75, line.getTurnInLinePrice(line), 0.001);
    assertEquals(25f, line.getTurninClaimPercentage(line), 0.001f);

    // A bonus line has no turn-in line price.
    line.isBonus.internalValue(true);
    assertEquals(0.0, line.getTurnInLinePrice(line), 0.001);
  }
}
