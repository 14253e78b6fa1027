/*
 * A state's product row keyed by pillar, state and product id, carrying its wet tax rate; rows
 * compare and hash by that key once it holds a value.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.WetRate;

/**
 * A product of one state's range, with its wet (alcohol) tax rate.
 */
public class Product extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a product row */
  public static class ProductPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public ProductId productId = new ProductId();
  }

  private ProductPK productKey = new ProductPK();

  public WetRate wetRate = new WetRate();

  public Product() {
  }

  /**
   * Fills the key at once, so the row compares by key from the start; a row built empty hashes by
   * identity until its key is filled, and its hash changes then.
   */
  public Product(PillarId pillarId, StateId stateId, ProductId productId) {
    productKey.pillarId.setValue(pillarId);
    productKey.stateId.setValue(stateId);
    productKey.productId.setValue(productId);
  }

  public ProductPK getProductKey() {
    return productKey;
  }

  public Object getKey() {
    return productKey;
  }
}
