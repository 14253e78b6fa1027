package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Quantity of a market-investment rebate line.
 */
public class MIPQty extends FieldBase.IntegerProperty {

  public MIPQty() {
  }

  /**
   * Primitive int, so the quantity can never be null, only a number.
   */
  public MIPQty(int value) {
    super(value);
  }
}
