package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the finance fee is included, for the LUC calculator.
 */
public class IsFinanceFeeFlag1 extends FieldBase.BooleanProperty {

  public IsFinanceFeeFlag1() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsFinanceFeeFlag1(boolean value) {
    super(value);
  }
}
