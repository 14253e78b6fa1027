package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Least number of cartons an order line of a product may hold.
 */
public class MinOrdQty extends FieldBase.IntegerProperty {

  public MinOrdQty() {
  }

  /**
   * Primitive int; this constructor does not reject zero or negative minimums.
   */
  public MinOrdQty(int value) {
    super(value);
  }
}
