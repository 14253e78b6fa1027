package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Stock kind of a product: "F" for one the warehouse does not stock but has delivered from the supplier.
 */
public class NonStockFlag extends FieldBase.StringProperty {

  public NonStockFlag() {
  }

  /**
   * Any string is accepted here, not only "F".
   */
  public NonStockFlag(String value) {
    super(value);
  }
}
