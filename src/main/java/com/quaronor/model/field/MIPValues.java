package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Rebate value per unit of a market-investment rebate line, in dollars.
 */
public class MIPValues extends FieldBase.DoubleProperty {

  public MIPValues() {
  }

  /**
   * Primitive double; this constructor does not check the value's sign or range.
   */
  public MIPValues(double value) {
    super(value);
  }
}
