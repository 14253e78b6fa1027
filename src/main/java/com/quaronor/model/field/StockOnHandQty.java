package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Units of a product in stock at a branch.
 */
public class StockOnHandQty extends FieldBase.IntegerProperty {

  public StockOnHandQty() {
  }

  public StockOnHandQty(int value) {
    super(value);
  }
}
