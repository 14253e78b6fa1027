package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Purchases of a market-investment rebate line, in dollars.
 */
public class MIPPurchase extends FieldBase.DoubleProperty {

  public MIPPurchase() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public MIPPurchase(double value) {
    super(value);
  }
}
