package com.quaronor.model.segment.db;

import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.BrokenPackFlag;
import com.quaronor.model.field.ItemTypeDescription;
import com.quaronor.model.field.MinOrdQty;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.NonStockFlag;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PurchasePrice;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SubCommodityDescription;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.WetRate;

/**
 * A product as a state's customers see it: description, pack and order quantities, stock flags,
 * supplier, wet tax rate (a percentage) and its two carton prices in cents: the purchase price
 * including GST and the base cost price excluding GST.
 */
public class ProductDetail extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a product detail row */
  public static class ProductDetailPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public ProductId productId = new ProductId();
  }

  /**
   * The key object is private and never replaced; its three fields are filled in place.
   */
  private ProductDetailPK productDetailKey = new ProductDetailPK();

  public ProductDescription productDescription = new ProductDescription();
  /** Units in a carton */
  public PackQty packQty = new PackQty();
  /** The least number of cartons an order line may hold */
  public MinOrdQty minOrdQty = new MinOrdQty();
  /** "F" for a product the warehouse does not stock (cross-docked from the supplier) */
  public NonStockFlag nonStockFlag = new NonStockFlag();
  /** Whether single units (a broken carton) may be ordered */
  public BrokenPackFlag brokenPackFlag = new BrokenPackFlag();
  public WetRate prWetRate = new WetRate();
  public ItemTypeDescription itemTypeDescription = new ItemTypeDescription();
  public SubCommodityDescription subCommodityDescription = new SubCommodityDescription();
  public SupplierId supplierId = new SupplierId();
  /**
   * This uses the plain Name field class. The field name, not the type, ties it to its column, so
   * keep the name supplierName.
   */
  public Name supplierName = new Name();
  /** The carton price including GST, in cents */
  public PurchasePrice purchasePrice = new PurchasePrice();
  /** The carton cost price excluding GST, in cents */
  public BaseCostPriceExGST baseCostPriceExGST = new BaseCostPriceExGST();

  public ProductDetail() {
  }

  /**
   * Fills only the key, for example to look up a product's detail. Every other column keeps its
   * default.
   */
  public ProductDetail(PillarId pillarId, StateId stateId, ProductId productId) {
    productDetailKey.pillarId.setValue(pillarId);
    productDetailKey.stateId.setValue(stateId);
    productDetailKey.productId.setValue(productId);
  }

  public ProductDetailPK getProductDetailKey() {
    return productDetailKey;
  }

  /**
   * The key is pillar, state and product, so one product's detail in two states gives two unequal
   * rows.
   */
  public Object getKey() {
    return productDetailKey;
  }
}
