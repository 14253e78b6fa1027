/*
 * Builds one basket request from whichever group of values a caller has. Every constructor first
 * runs the plain four-argument one, through the universal-deal one where a universal deal
 * including GST is given. It then applies the turn-in, partial-quantity or advertising group with
 * a private setter. Each field is created empty by its initializer before any constructor body
 * runs, and given replaces it only with a non-null argument, so a field that a constructor does
 * not take keeps its empty instance. Arguments are kept as the caller's own objects, not copied.
 */
package com.quaronor.model.segment;

import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.MasterId;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.OrigOrderCtnQty;
import com.quaronor.model.field.OrigOrderUnitQty;
import com.quaronor.model.field.ParcelId;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SupplierDeal;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.UniversalDealExGST;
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
import com.quaronor.model.segment.db.Allowance;

import java.io.Serializable;

/**
 * A request to put one product line in a basket, or to change the available line at
 * {@code lineIndex}, with the fields (named as BasketLine's) the line is to carry. What a
 * constructor is not given, or is given as null, is left empty, so only {@code allowance} can be null.
 */
public class BasketRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Initializers run before any constructor body, so these empty instances already exist when
   * given falls back to them, and each request gets its own.
   */
  public ProductId productId = new ProductId();
  public OrderCtnQty ctnQty = new OrderCtnQty();
  public OrderUnitQty unitQty = new OrderUnitQty();
  /**
   * A plain int, so it has no empty instance and every constructor takes it; it is stored with no
   * range check here.
   */
  public int lineIndex;
  /**
   * Filled by setTurnIn for a supplier rep's line or by setAdvertising for an advertised line; no
   * constructor calls both.
   */
  public PriceOverride priceOverride = new PriceOverride();
  /**
   * This and the next two flags come from setTurnIn; isExemptBonus is also set directly by two of
   * the advertised constructors.
   */
  public IsBonus isBonus = new IsBonus();
  public IsExemptBonus isExemptBonus = new IsExemptBonus();
  public NoClaimBonus noClaimBonus = new NoClaimBonus();
  /** The allowance a supplier rep's line is priced with, or null */
  public Allowance allowance;
  /**
   * Only the supplier rep constructors set this excluding-GST deal; the customer and advertised
   * constructors set universalDealIncGST instead, so at most one of the two is given.
   */
  public UniversalDealExGST universalDealExGST = new UniversalDealExGST();
  public UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();
  /**
   * This and the next three fields are filled only by setPartial, from the partial-quantity
   * constructors.
   */
  public OrigOrderCtnQty origOrderCtnQty = new OrigOrderCtnQty();
  public OrigOrderUnitQty origOrderUnitQty = new OrigOrderUnitQty();
  public MasterId masterId = new MasterId();
  public OrderLineStatus status = new OrderLineStatus();
  /**
   * This and every field down to parcelId are filled only by setAdvertising.
   */
  public SupplierRepId supplierRepId = new SupplierRepId();
  public SupplierRefId supplierRefId = new SupplierRefId();
  public SupplierDeal suppDeal = new SupplierDeal();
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
   * A plain line (e.g. a substitute)
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty, int lineIndex) {
    // Example: new BasketRequest(id, ctn, null, 2) keeps id and ctn, leaves unitQty as the empty
    // instance from its initializer, and stores 2 as lineIndex.
    this.productId = given(productId, this.productId);
    this.ctnQty = given(ctnQty, this.ctnQty);
    this.unitQty = given(unitQty, this.unitQty);
    this.lineIndex = lineIndex;
  }

  /**
   * A customer's line with its universal deal
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      UniversalDealIncGST universalDealIncGST, int lineIndex) {
    // Chains to the plain constructor, so product, quantities and lineIndex are set the same way
    // for every request.
    this(productId, ctnQty, unitQty, lineIndex);
    this.universalDealIncGST = given(universalDealIncGST, this.universalDealIncGST);
  }

  /**
   * A customer's partial-quantity line with its universal deal
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      UniversalDealIncGST universalDealIncGST, int lineIndex, OrigOrderCtnQty origOrderCtnQty,
      OrigOrderUnitQty origOrderUnitQty, MasterId masterId, OrderLineStatus status) {
    // Goes through the universal-deal constructor, then adds the partial fields, which no other
    // group touches.
    this(productId, ctnQty, unitQty, universalDealIncGST, lineIndex);
    setPartial(origOrderCtnQty, origOrderUnitQty, masterId, status);
  }

  /**
   * A supplier rep's line
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      PriceOverride priceOverride, IsBonus isBonus, IsExemptBonus isExemptBonus,
      NoClaimBonus noClaimBonus, UniversalDealExGST universalDealExGST, int lineIndex) {
    this(productId, ctnQty, unitQty, lineIndex);
    // Passes a null allowance, which setTurnIn stores as is, so allowance stays null.
    setTurnIn(priceOverride, isBonus, isExemptBonus, noClaimBonus, null, universalDealExGST);
  }

  /**
   * A supplier rep's line with an allowance and no no-claim flag
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      PriceOverride priceOverride, IsBonus isBonus, IsExemptBonus isExemptBonus,
      Allowance allowance, UniversalDealExGST universalDealExGST, int lineIndex) {
    this(productId, ctnQty, unitQty, lineIndex);
    // Passes a null noClaimBonus, so that field keeps its empty instance.
    setTurnIn(priceOverride, isBonus, isExemptBonus, null, allowance, universalDealExGST);
  }

  /**
   * A supplier rep's line with an allowance
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      PriceOverride priceOverride, IsBonus isBonus, IsExemptBonus isExemptBonus,
      NoClaimBonus noClaimBonus, Allowance allowance, UniversalDealExGST universalDealExGST,
      int lineIndex) {
    this(productId, ctnQty, unitQty, lineIndex);
    setTurnIn(priceOverride, isBonus, isExemptBonus, noClaimBonus, allowance, universalDealExGST);
  }

  /**
   * A supplier rep's partial-quantity line with an allowance
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      PriceOverride priceOverride, IsBonus isBonus, IsExemptBonus isExemptBonus,
      NoClaimBonus noClaimBonus, Allowance allowance, UniversalDealExGST universalDealExGST,
      OrigOrderCtnQty origOrderCtnQty, OrigOrderUnitQty origOrderUnitQty, MasterId masterId,
      OrderLineStatus status, int lineIndex) {
    this(productId, ctnQty, unitQty, lineIndex);
    // setTurnIn and setPartial write separate fields, so either order gives the same request.
    setTurnIn(priceOverride, isBonus, isExemptBonus, noClaimBonus, allowance, universalDealExGST);
    setPartial(origOrderCtnQty, origOrderUnitQty, masterId, status);
  }

  /**
   * An advertised line without a supplier deal or parcel
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      UniversalDealIncGST universalDealIncGST, BookingId bookingId, PriceOverride priceOverride,
      AdReqQty adReqQty, AdBnsQty adBonusQty, AdUOM adReqUom, AdBnsUOM adBnsUom,
      AdBnsProductId adBnsProductId, SupplierRepId supplierRepId, int lineIndex,
      AdMaxQtyCust adMaxQtyCust, AdLineNumber adLineNumber, AdType adType,
      SupplierRefId supplierRefId, IsExemptBonus isExemptBonus) {
    this(productId, ctnQty, unitQty, universalDealIncGST, lineIndex);
    // Passes null for suppDeal, parcelId and adTargetType, so those keep their empty instances.
    setAdvertising(bookingId, priceOverride, null, adReqQty, adBonusQty, adReqUom, adBnsUom,
        adBnsProductId, supplierRepId, adMaxQtyCust, adLineNumber, adType, supplierRefId, null, null);
    // setAdvertising does not set isExemptBonus, so both advertised constructors that take it set
    // it here.
    this.isExemptBonus = given(isExemptBonus, this.isExemptBonus);
  }

  /**
   * An advertised line
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      UniversalDealIncGST universalDealIncGST, BookingId bookingId, PriceOverride priceOverride,
      SupplierDeal suppDeal, AdReqQty adReqQty, AdBnsQty adBonusQty, AdUOM adReqUom,
      AdBnsUOM adBnsUom, AdBnsProductId adBnsProductId, SupplierRepId supplierRepId, int lineIndex,
      AdMaxQtyCust adMaxQtyCust, AdLineNumber adLineNumber, AdType adType,
      SupplierRefId supplierRefId, ParcelId parcelId, AdTargetType adTargetType,
      IsExemptBonus isExemptBonus) {
    // Same chain as the advertised line above, but every advertising field is passed through.
    this(productId, ctnQty, unitQty, universalDealIncGST, lineIndex);
    setAdvertising(bookingId, priceOverride, suppDeal, adReqQty, adBonusQty, adReqUom, adBnsUom,
        adBnsProductId, supplierRepId, adMaxQtyCust, adLineNumber, adType, supplierRefId, parcelId,
        adTargetType);
    this.isExemptBonus = given(isExemptBonus, this.isExemptBonus);
  }

  /**
   * An advertised partial-quantity line
   */
  public BasketRequest(ProductId productId, OrderCtnQty ctnQty, OrderUnitQty unitQty,
      UniversalDealIncGST universalDealIncGST, BookingId bookingId, PriceOverride priceOverride,
      SupplierDeal suppDeal, AdReqQty adReqQty, AdBnsQty adBonusQty, AdUOM adReqUom,
      AdBnsUOM adBnsUom, AdBnsProductId adBnsProductId, SupplierRepId supplierRepId, int lineIndex,
      AdMaxQtyCust adMaxQtyCust, AdLineNumber adLineNumber, AdType adType,
      SupplierRefId supplierRefId, ParcelId parcelId, AdTargetType adTargetType,
      OrigOrderCtnQty origOrderCtnQty, OrigOrderUnitQty origOrderUnitQty, MasterId masterId,
      OrderLineStatus status) {
    // Takes no isExemptBonus, so unlike the other advertised constructors it leaves that flag
    // empty.
    this(productId, ctnQty, unitQty, universalDealIncGST, lineIndex);
    setAdvertising(bookingId, priceOverride, suppDeal, adReqQty, adBonusQty, adReqUom, adBnsUom,
        adBnsProductId, supplierRepId, adMaxQtyCust, adLineNumber, adType, supplierRefId, parcelId,
        adTargetType);
    setPartial(origOrderCtnQty, origOrderUnitQty, masterId, status);
  }

  /**
   * Applies the supplier rep group; each constructor calls it once, right after the plain
   * constructor has run.
   */
  private void setTurnIn(PriceOverride priceOverride, IsBonus isBonus, IsExemptBonus isExemptBonus,
      NoClaimBonus noClaimBonus, Allowance allowance, UniversalDealExGST universalDealExGST) {
    this.priceOverride = given(priceOverride, this.priceOverride);
    this.isBonus = given(isBonus, this.isBonus);
    this.isExemptBonus = given(isExemptBonus, this.isExemptBonus);
    this.noClaimBonus = given(noClaimBonus, this.noClaimBonus);
    // Stored directly, without given, so a null argument leaves allowance null instead of falling
    // back to an empty instance.
    this.allowance = allowance;
    this.universalDealExGST = given(universalDealExGST, this.universalDealExGST);
  }

  /**
   * Applies the partial-quantity group: the original cartons and units, the master id and the
   * status, each falling back to its empty instance on null.
   */
  private void setPartial(OrigOrderCtnQty origOrderCtnQty, OrigOrderUnitQty origOrderUnitQty,
      MasterId masterId, OrderLineStatus status) {
    this.origOrderCtnQty = given(origOrderCtnQty, this.origOrderCtnQty);
    this.origOrderUnitQty = given(origOrderUnitQty, this.origOrderUnitQty);
    this.masterId = given(masterId, this.masterId);
    this.status = given(status, this.status);
  }

  /**
   * Applies the advertising group, including priceOverride and supplierRepId; it runs straight
   * after constructor chaining, so each null argument keeps the field's empty instance.
   */
  private void setAdvertising(BookingId bookingId, PriceOverride priceOverride,
      SupplierDeal suppDeal, AdReqQty adReqQty, AdBnsQty adBonusQty, AdUOM adReqUom,
      AdBnsUOM adBnsUom, AdBnsProductId adBnsProductId, SupplierRepId supplierRepId,
      AdMaxQtyCust adMaxQtyCust, AdLineNumber adLineNumber, AdType adType,
      SupplierRefId supplierRefId, ParcelId parcelId, AdTargetType adTargetType) {
    this.bookingId = given(bookingId, this.bookingId);
    this.priceOverride = given(priceOverride, this.priceOverride);
    this.suppDeal = given(suppDeal, this.suppDeal);
    this.adReqQty = given(adReqQty, this.adReqQty);
    this.adBonusQty = given(adBonusQty, this.adBonusQty);
    this.adReqUom = given(adReqUom, this.adReqUom);
    this.adBnsUom = given(adBnsUom, this.adBnsUom);
    this.adBnsProductId = given(adBnsProductId, this.adBnsProductId);
    this.supplierRepId = given(supplierRepId, this.supplierRepId);
    this.adMaxQtyCust = given(adMaxQtyCust, this.adMaxQtyCust);
    this.adLineNumber = given(adLineNumber, this.adLineNumber);
    this.adType = given(adType, this.adType);
    this.supplierRefId = given(supplierRefId, this.supplierRefId);
    this.parcelId = given(parcelId, this.parcelId);
    this.adTargetType = given(adTargetType, this.adTargetType);
  }

  /**
   * Returns the argument itself when it is non-null, otherwise the field's current value passed as
   * empty; nothing is copied, so the request shares the caller's objects.
   */
  private static <T> T given(T value, T empty) {
    return value != null ? value : empty;
  }
}
