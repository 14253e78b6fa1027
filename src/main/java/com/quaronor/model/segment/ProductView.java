package com.quaronor.model.segment;

import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.MinOrdQty;
import com.quaronor.model.field.NonStockFlag;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PromotionDescription;
import com.quaronor.model.field.PromotionEnd;
import com.quaronor.model.field.PromotionStart;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.field.PurchasePrice;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.SubCommodityDescription;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.IUniversalDeal;
import com.quaronor.model.segment.db.ProductDetail;
import com.quaronor.model.segment.db.PromotionalProduct;

import java.io.Serializable;

/**
 * A product as one customer sees it: its detail row (with the carton prices in cents) and the
 * deals that apply (allowance, universal deal, promotion, QDAs, bonuses, parcel deals; null when
 * absent). The prices are the row's; the readers work out what the deals take off.
 */
public class ProductView implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Promotion types ending in this are general allowances, not shown as promotions */
  public static final String PROMO_TYPE_GA_SUBSTRING = "GA";
  /** Promotion types ending in this are universal deals, not shown as promotions */
  public static final String PROMO_TYPE_UN_SUBSTRING = "UN";

  private ProductDetail productDetail;
  private Allowance allowance;
  private IUniversalDeal universalDeal;
  private PromotionalProduct promotionalProduct;
  private DealGroup qdaGroup;
  private DealGroup bonusGroup;
  private DealGroup customerBonusGroup;
  private DealGroup qdaGroupParcel;
  private DealGroup bonusGroupParcel;
  /**
   * The parcel deal ids start as empty fields, while the deal groups stay null until set.
   */
  private QdaParcelDealId qdaParcelDealId = new QdaParcelDealId();
  private BonusParcelDealId bonusParcelDealId = new BonusParcelDealId();

  /**
   * A view of an empty product detail row
   */
  public ProductView() {
    // The readers below dereference productDetail without a check, so the row must not be null;
    // this constructor supplies an empty one.
    this(new ProductDetail());
  }

  /**
   * A view of the given detail row, with no deals. The row is kept, not copied.
   */
  public ProductView(ProductDetail productDetail) {
    this.productDetail = productDetail;
  }

  /**
   * A view sharing the detail row and the deals of another view.
   */
  public ProductView(ProductView other) {
    // Only references are copied, so the detail row, the deals and the groups are shared. A change
    // made through either view shows in both.
    productDetail = other.productDetail;
    allowance = other.allowance;
    universalDeal = other.universalDeal;
    promotionalProduct = other.promotionalProduct;
    qdaGroup = other.qdaGroup;
    bonusGroup = other.bonusGroup;
    customerBonusGroup = other.customerBonusGroup;
    qdaGroupParcel = other.qdaGroupParcel;
    bonusGroupParcel = other.bonusGroupParcel;
    qdaParcelDealId = other.qdaParcelDealId;
    bonusParcelDealId = other.bonusParcelDealId;
  }

  public ProductDetail getProductDetail() {
    return productDetail;
  }

  public ProductId getProductId() {
    return productDetail.getProductDetailKey().productId;
  }

  public ProductDescription getProductDescription() {
    return productDetail.productDescription;
  }

  public PackQty getPackQty() {
    return productDetail.packQty;
  }

  public MinOrdQty getMinOrdQty() {
    return productDetail.minOrdQty;
  }

  public NonStockFlag getNonStockFlag() {
    return productDetail.nonStockFlag;
  }

  public SubCommodityDescription getSubCommodityDescription() {
    return productDetail.subCommodityDescription;
  }

  /**
   * @return the carton price including GST, in cents, before any deal
   */
  public PurchasePrice getPurchasePrice() {
    return productDetail.purchasePrice;
  }

  /**
   * @return the carton cost price excluding GST, in cents, before any deal
   */
  public BaseCostPriceExGST getBaseCostPriceExGST() {
    return productDetail.baseCostPriceExGST;
  }

  /**
   * @return the customer's allowance on the product, or null
   */
  public Allowance getAllowance() {
    return allowance;
  }

  public void setAllowance(Allowance allowance) {
    this.allowance = allowance;
  }

  /**
   * @return the universal deal on the product (the customer's own one if there is one), or null
   */
  public IUniversalDeal getUniversalDeal() {
    return universalDeal;
  }

  public void setUniversalDeal(IUniversalDeal universalDeal) {
    this.universalDeal = universalDeal;
  }

  /**
   * @return the product's place in a current promotion, or null
   */
  public PromotionalProduct getPromotionalProduct() {
    return promotionalProduct;
  }

  public void setPromotionalProduct(PromotionalProduct promotionalProduct) {
    this.promotionalProduct = promotionalProduct;
  }

  public boolean isInPromotion() {
    // The same null test drives the promotion getters below, which return fresh empty values when
    // there is no promotion.
    return promotionalProduct != null;
  }

  /**
   * @return the type of the product's promotion, empty when it is in none
   */
  public PromotionType getPromotionType() {
    // With no promotion, each call returns a new empty value, so setting it changes nothing in
    // this view.
    return promotionalProduct != null ? promotionalProduct.getPromotionalProductKey().promotionType
        : new PromotionType();
  }

  /**
   * @return the description of the product's promotion, empty when it is in none
   */
  public PromotionDescription getPromotionDescription() {
    return promotionalProduct != null ? promotionalProduct.promotionDescription
        : new PromotionDescription();
  }

  /**
   * @return the first day of the product's promotion, unset when it is in none
   */
  public PromotionStart getStartDate() {
    return promotionalProduct != null ? promotionalProduct.promotionStart : new PromotionStart();
  }

  /**
   * @return the last day of the product's promotion, unset when it is in none
   */
  public PromotionEnd getEndDate() {
    return promotionalProduct != null ? promotionalProduct.promotionEnd : new PromotionEnd();
  }

  public DealGroup getQdaGroup() {
    return qdaGroup;
  }

  public void setQdaGroup(DealGroup qdaGroup) {
    this.qdaGroup = qdaGroup;
  }

  public boolean hasQDAs() {
    // A group that is set but holds no deals counts as no QDAs.
    return isPresent(qdaGroup);
  }

  /**
   * @return the bonuses on the product for every customer, or null
   */
  public DealGroup getBonusGroup() {
    return bonusGroup;
  }

  public void setBonusGroup(DealGroup bonusGroup) {
    this.bonusGroup = bonusGroup;
  }

  /**
   * @return the bonuses on the product for this customer only, or null
   */
  public DealGroup getCustomerBonusGroup() {
    return customerBonusGroup;
  }

  public void setCustomerBonusGroup(DealGroup customerBonusGroup) {
    this.customerBonusGroup = customerBonusGroup;
  }

  public boolean hasBonuses() {
    // True if either the bonus group for every customer or the customer's own group holds a deal.
    return isPresent(bonusGroup) || isPresent(customerBonusGroup);
  }

  /**
   * @return the QDAs of the QDA parcel deal the product is in, or null
   */
  public DealGroup getQdaGroupParcel() {
    return qdaGroupParcel;
  }

  /**
   * Put the product in a QDA parcel deal.
   */
  public void setQdaParcelDeal(QdaParcelDealId qdaParcelDealId, DealGroup qdaGroupParcel) {
    // The id and the group are set together. With a null or empty group, the product counts as
    // outside the deal whatever id is given.
    this.qdaParcelDealId = qdaParcelDealId;
    this.qdaGroupParcel = qdaGroupParcel;
  }

  public QdaParcelDealId getQdaParcelDealId() {
    return qdaParcelDealId;
  }

  public boolean isInQDAParcelDeal() {
    return isPresent(qdaGroupParcel);
  }

  /**
   * @return the bonuses of the bonus parcel deal the product is in, or null
   */
  public DealGroup getBonusGroupParcel() {
    return bonusGroupParcel;
  }

  /**
   * Put the product in a bonus parcel deal.
   */
  public void setBonusParcelDeal(BonusParcelDealId bonusParcelDealId, DealGroup bonusGroupParcel) {
    // The id and the group are set together. With a null or empty group, the product counts as
    // outside the deal whatever id is given.
    this.bonusParcelDealId = bonusParcelDealId;
    this.bonusGroupParcel = bonusGroupParcel;
  }

  public BonusParcelDealId getBonusParcelDealId() {
    return bonusParcelDealId;
  }

  public boolean isInBonusParcelDeal() {
    return isPresent(bonusGroupParcel);
  }

  public boolean isInParcelDeal() {
    // Either kind of parcel deal counts. The test looks only at the groups, never at the ids.
    return isInBonusParcelDeal() || isInQDAParcelDeal();
  }

  private static boolean isPresent(DealGroup group) {
    // Null and empty groups are treated alike, so callers of the has and is methods need not check
    // size.
    return group != null && group.size() > 0;
  }
}
