package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the finance fee is included in the calculation.
 */
public class IsFinanceFeeFlag extends FieldBase.BooleanProperty {

  public IsFinanceFeeFlag() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsFinanceFeeFlag(boolean value) {
    super(value);
  }
}
