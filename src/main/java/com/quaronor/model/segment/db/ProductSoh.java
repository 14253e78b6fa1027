package com.quaronor.model.segment.db;

import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StockOnHandQty;

/**
 * The stock of one product at one branch, in units, with the product's pack quantity.
 */
public class ProductSoh extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a stock row */
  public static class ProductSohPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public ProductId productId = new ProductId();
    public BranchId branchId = new BranchId();
  }

  private ProductSohPK productSohKey = new ProductSohPK();

  /**
   * Stock on hand is in units and this is units per carton. For example, 50 units with packQty 12
   * is 4 full cartons and 2 units.
   */
  public PackQty packQty = new PackQty();
  /** Units in stock */
  public StockOnHandQty stockOnHand = new StockOnHandQty();

  public ProductSoh() {
  }

  public ProductSohPK getProductSohKey() {
    return productSohKey;
  }

  /**
   * Keyed on product and branch, so each branch holds its own stock row for a product.
   */
  public Object getKey() {
    return productSohKey;
  }
}
