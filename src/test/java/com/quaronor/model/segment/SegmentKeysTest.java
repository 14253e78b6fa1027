/*
 * Checks how ProductSohViewWrapper groups stock rows and how ProductViewWrapper copies, filters
 * and flags deals. The soh and view helpers build rows that carry only their keys and a stock
 * count or a description. ProductSohViewWrapper lists product ids in first-seen order without
 * repeats, and maps each product id to a map from branch id to row. getCopy attaches a matching
 * promotion to the copied view and leaves the source view unchanged, while filter narrows a
 * wrapper in place.
 */
package com.quaronor.model.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ProductDetail;
import com.quaronor.model.segment.db.ProductSoh;
import com.quaronor.model.segment.db.PromotionalProduct;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/**
 * Stock rows grouped by their keys, and the product view lists' filters, copies and deal flags.
 */
public class SegmentKeysTest {

  @Test
  public void stockRowsAreGroupedByProductAndBranch() {
    ProductSoh first = soh("100001", "B1", 10);
    ProductSoh second = soh("100001", "B2", 20);
    ProductSoh other = soh("100002", "B1", 30);
    // The fourth row repeats product 100001 at branch B1. The grouped map holds its 40 units, not
    // the first row's 10, so a later row replaces an earlier one with the same keys.
    ProductSohViewWrapper wrapper = new ProductSohViewWrapper(Arrays.asList(first, second, other, soh("100001", "B1", 40)));
    assertEquals(Arrays.asList(new ProductId("100001"), new ProductId("100002")), wrapper.getKeyList());
    HashMap<?, ?> byBranch = (HashMap<?, ?>) wrapper.getProductSohViewMap().get(new ProductId("100001"));
    assertEquals(2, byBranch.size());
    assertEquals(40, ((ProductSoh) byBranch.get(new BranchId("B1"))).stockOnHand.internalValue());
  }

  @Test
  public void productListsFilterCopyAndFlagDeals() {
    ProductViewWrapper wrapper = new ProductViewWrapper();
    wrapper.add(view("100001", "Red Wine 750ml"));
    wrapper.add(view("200002", "White Wine 750ml"));
    wrapper.add(view("300003", "Lager 24x375ml"));

    PromotionalProduct promotion = new PromotionalProduct();
    promotion.getPromotionalProductKey().productId.setValue("200002");
    promotion.getPromotionalProductKey().promotionType.setValue("SUMMER");
    Customer customer = new Customer(PillarId.ALM, new CustomerId("111111"), StateId.NSW);
    // A plain string in the promotion list causes no error, and the promotion for 200002 is set on
    // the copied view with type SUMMER.
    ProductViewWrapper copy = wrapper.getCopy(customer, Arrays.asList("not a promotion", promotion));
    assertEquals(3, copy.size());
    assertFalse(wrapper.getProduct(1).isInPromotion());
    assertSame(promotion, copy.getProduct(1).getPromotionalProduct());
    assertEquals("SUMMER", copy.getProduct(1).getPromotionType().internalValue());
    // A view without a promotion is not in one and has a null start date.
    assertFalse(copy.getProduct(0).isInPromotion());
    assertNull(copy.getProduct(0).getStartDate().internalValue());

    // With one argument, wine matches both wine descriptions regardless of case.
    copy.filter("wine");
    assertEquals(2, copy.size());
    // With two arguments, the first matches within product ids, so 2000 finds 200002.
    copy.filter("2000", null);
    assertEquals(1, copy.size());
    assertEquals("200002", copy.getProduct(0).getProductId().internalValue());
    // The copy's earlier filtering left wrapper with all three rows. A null first argument with
    // LAGER then leaves only the lager row.
    wrapper.filter(null, "LAGER");
    assertEquals(1, wrapper.size());

    ProductView product = wrapper.getProduct(0);
    assertFalse(product.hasQDAs() || product.hasBonuses() || product.isInParcelDeal());
    DealGroup qdas = new DealGroup();
    qdas.addDeal("Buy 10 ctns, save $1.50 a ctn", "Claim $1.50 a ctn",
        new java.util.GregorianCalendar(2024, 6, 1).getTime(), new java.util.GregorianCalendar(2024, 6, 31).getTime());
    // A QDA group passed with a null first argument marks the product as in a QDA parcel deal,
    // while an empty bonus group does not count as having bonuses.
    product.setQdaParcelDeal(null, qdas);
    product.setBonusGroup(new DealGroup());
    assertFalse(product.hasBonuses());
    assertEquals(true, product.isInQDAParcelDeal() && product.isInParcelDeal() && !product.isInBonusParcelDeal());
    // Descriptions with dates append the start and end in brackets, day first.
    assertEquals("Buy 10 ctns, save $1.50 a ctn (01/07/2024 - 31/07/2024)", qdas.getDescriptionsWithDates()[0]);
    assertEquals("Claim $1.50 a ctn", qdas.getTurnInDescriptions()[0]);
  }

  private static ProductSoh soh(String productId, String branchId, int units) {
    ProductSoh row = new ProductSoh();
    row.getProductSohKey().productId.setValue(productId);
    row.getProductSohKey().branchId.setValue(branchId);
    row.stockOnHand.internalValue(units);
    return row;
  }

  private static ProductView view(String productId, String description) {
    ProductDetail detail = new ProductDetail(PillarId.ALM, StateId.NSW, new ProductId(productId));
    detail.productDescription.setValue(new ProductDescription(description));
    return new ProductView(detail);
  }
}
