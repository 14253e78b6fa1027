package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Rebate amount of a market-investment rebate line, in dollars.
 */
public class MIPAmount extends FieldBase.DoubleProperty {

  public MIPAmount() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public MIPAmount(double value) {
    super(value);
  }
}
