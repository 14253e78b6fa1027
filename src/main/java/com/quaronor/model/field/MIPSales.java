package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Sales of a market-investment rebate line, in dollars.
 */
public class MIPSales extends FieldBase.DoubleProperty {

  public MIPSales() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public MIPSales(double value) {
    super(value);
  }
}
