package com.quaronor.model.segment;

import com.quaronor.model.field.BrokenPackFlag;
import com.quaronor.model.field.ChildId;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.MasterId;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ParcelId;
import com.quaronor.model.field.Price;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SupplierDeal;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.field.advertising.AdBnsProductId;
import com.quaronor.model.field.advertising.AdBnsQty;
import com.quaronor.model.field.advertising.AdBnsUOM;
import com.quaronor.model.field.advertising.AdLineNumber;
import com.quaronor.model.field.advertising.AdMaxQtyCust;
import com.quaronor.model.field.advertising.AdReqQty;
import com.quaronor.model.field.advertising.AdTargetType;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.field.advertising.AdUOM;
import com.quaronor.model.field.advertising.BookingId;
import com.quaronor.model.field.advertising.SupplierRefId;
import com.quaronor.model.segment.db.PromotionalProduct;

/**
 * A basket line: a product view with the ordered cartons and units, its status, bonus flags, price
 * override, advertising booking and partial-quantity master/child ids. Prices are cents (a unit
 * costs the carton price over the pack quantity); the turn-in prices are dollars, as pages show them.
 */
public class BasketLine extends ProductView {

  private static final long serialVersionUID = 1L;

  public OrderCtnQty ctnQty = new OrderCtnQty();
  public OrderUnitQty unitQty = new OrderUnitQty();
  /** The line's order status: " " normal, or one of the OrderLineStatus codes */
  public OrderLineStatus status = new OrderLineStatus();
  /** A bonus line is free */
  public IsBonus isBonus = new IsBonus();
  public IsExemptBonus isExemptBonus = new IsExemptBonus();
  /** A bonus the supplier does not claim back */
  public NoClaimBonus noClaimBonus = new NoClaimBonus();
  /** Cents off per carton: an advertised deal (retail) or the claimed deal excluding GST (turn-in) */
  public PriceOverride priceOverride = new PriceOverride();
  /** The universal deal including GST taken off the purchase price, in cents per carton */
  public UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();
  /** The product this line substitutes, when it is a substitute */
  public ProductId originalProductId = new ProductId();
  /** A line with a partial quantity: the master is the delivered part, its child the rest */
  public MasterId masterId = new MasterId();
  public ChildId childId = new ChildId();
  public SupplierRepId supplierRepId = new SupplierRepId();
  public SupplierRefId supplierRefId = new SupplierRefId();
  public SupplierDeal suppDeal = new SupplierDeal();
  /** The advertising booking of the line, 0 for none */
  public BookingId bookingId = new BookingId();
  public AdLineNumber adLineNumber = new AdLineNumber();
  public AdType adType = new AdType();
  public AdTargetType adTargetType = new AdTargetType();
  public AdReqQty adReqQty = new AdReqQty();
  public AdUOM adReqUom = new AdUOM();
  public AdBnsQty adBonusQty = new AdBnsQty();
  public AdBnsUOM adBnsUom = new AdBnsUOM();
  public AdBnsProductId adBnsProductId = new AdBnsProductId();
  public AdMaxQtyCust adMaxQtyCust = new AdMaxQtyCust();
  public ParcelId parcelId = new ParcelId();

  /**
   * A line of an empty product
   */
  public BasketLine() {
  }

  /**
   * A line of the given product, with its detail row and deals, and no quantity yet.
   */
  public BasketLine(ProductView product) {
    super(product);
  }

  public BrokenPackFlag getBrokenPackFlag() {
    return getProductDetail().brokenPackFlag;
  }

  /**
   * @return what the line costs: the purchase price less the universal deal, for the cartons and
   *         units ordered, in cents; 0 for a bonus line
   */
  public Price getLinePrice() {
    // The bonus check comes first, so a bonus line costs 0 whatever its quantity.
    if (isBonus.internalValue()) {
      return new Price(0);
    }
    // A purchase price of 2400 less a deal of 200 gives 2200 a carton; for 2 cartons and 6 units
    // of a 12 pack, that is 4400 + 1100 = 5500.
    return new Price((int) amountFor(getPurchasePrice().internalValue()
        - universalDealIncGST.internalValue()));
  }

  /**
   * @return what the line costs with its advertised deal (the price override) also taken off each
   *         carton, in cents, never below 0; 0 for a bonus line
   */
  public Price getAdvertisingPrice() {
    if (isBonus.internalValue()) {
      return new Price(0);
    }
    // Deals can exceed the price, so the carton price can go negative here; getLinePrice has no
    // such floor.
    int carton = getPurchasePrice().internalValue() - universalDealIncGST.internalValue()
        - priceOverride.internalValue();
    // A price of 1000 less 100 and 1200 gives -300, which counts as 0 for each carton.
    return new Price((int) amountFor(Math.max(carton, 0)));
  }

  /**
   * @return whether the line has an advertised deal and it beats the customer's own allowance (or
   *         promotional allowance), the allowance being excluding GST and the deal including it
   */
  public boolean isAdvertisedPriceBest() {
    int deal = priceOverride.internalValue();
    // Times 1.1 puts the GST-free allowance on the deal's GST-inclusive footing; an allowance of
    // 500 gives 550, so a deal of 560 wins and 550 does not.
    return deal > 0 && deal > Math.round(standingAllowanceExGST() * 1.1);
  }

  /**
   * @return the wholesale carton price that applies without a turn-in claim: the base cost less the
   *         allowance (or promotional allowance) and the universal deal, excluding GST, in dollars
   */
  public double getApplicableWholesalePrice(BasketLine line) {
    // Reads the given line, not this one. With a base of 3000, an allowance of 400 and a universal
    // deal of 150, the price is (3000 - 550) / 100 = 24.50.
    return (line.getBaseCostPriceExGST().internalValue() - line.standingDealExGST()) / 100d;
  }

  /**
   * @return the carton price after the turn-in claim (the price override, else the standing
   *         deals), excluding GST, in dollars
   */
  public double getTurnInPurchasePrice(BasketLine line) {
    // With a base of 3000 and an override of 700, the price is 23.00; without an override, the
    // standing deals apply.
    return (line.getBaseCostPriceExGST().internalValue() - line.claimExGST()) / 100d;
  }

  /**
   * @return the turn-in purchase price for the cartons and units ordered, in dollars; 0 for a
   *         bonus line
   */
  public double getTurnInLinePrice(BasketLine line) {
    if (line.isBonus.internalValue()) {
      return 0;
    }
    // Priced in cents first, so rounding happens to the cent before the result becomes dollars.
    return line.amountFor(line.getBaseCostPriceExGST().internalValue() - line.claimExGST()) / 100d;
  }

  /**
   * @return the claimed deal (the price override) as a percentage of the base cost, 0 without a
   *         claim or a base cost
   */
  public float getTurninClaimPercentage(BasketLine line) {
    int base = line.getBaseCostPriceExGST().internalValue();
    int claim = line.priceOverride.internalValue();
    // This guards against dividing by zero and against negative amounts; a claim of 300 on a base
    // of 2400 gives 12.5.
    if (base <= 0 || claim <= 0) {
      return 0;
    }
    return claim * 100f / base;
  }

  /**
   * @return the price of the ordered quantity at the given carton price, in cents: cartons at the
   *         carton price and units at the carton price over the pack quantity (a unit counts as a
   *         carton without a pack quantity), rounded to the cent
   */
  long amountFor(int cartonPrice) {
    // Long multiplication, so a large price times many cartons cannot overflow an int.
    long amount = (long) cartonPrice * ctnQty.internalValue();
    int units = unitQty.internalValue();
    int pack = getPackQty().internalValue();
    if (pack > 0) {
      // Units are part cartons, rounded half up: 2200 * 5 / 12 = 916.67, which gives 917.
      amount += Math.round((double) cartonPrice * units / pack);
    }
    else {
      // Without a pack quantity, each unit is priced as a whole carton.
      amount += (long) cartonPrice * units;
    }
    return amount;
  }

  /**
   * @return the allowance, else the promotional allowance, excluding GST in cents per carton
   */
  private int standingAllowanceExGST() {
    // The allowance wins even when there is also a promotional product; with neither, the result
    // is 0.
    if (getAllowance() != null) {
      return getAllowance().alwAllowanceExGst.internalValue();
    }
    PromotionalProduct promotion = getPromotionalProduct();
    return promotion != null ? promotion.allowanceExGST.internalValue() : 0;
  }

  /**
   * @return the standing allowance plus the universal deal, excluding GST in cents per carton
   */
  private int standingDealExGST() {
    int deal = standingAllowanceExGST();
    if (getUniversalDeal() != null) {
      // This is the product's universal deal excluding GST, not the line's universalDealIncGST
      // field, which getLinePrice uses.
      deal += getUniversalDeal().getUniversalDealExGST();
    }
    return deal;
  }

  /**
   * @return the turn-in claim: the price override, else the standing deals, in cents per carton
   */
  private int claimExGST() {
    int override = priceOverride.internalValue();
    // An override of 0 or less means no claim, so the standing deals apply instead.
    return override > 0 ? override : standingDealExGST();
  }
}
