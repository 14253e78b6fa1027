package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Admin fee percentage entered in the outer calculator, in hundredths of a percent (1250 is 12.5 percent).
 */
public class AdminFeePercentage extends FieldBase.IntegerProperty {

  public AdminFeePercentage() {
  }

  public AdminFeePercentage(int value) {
    super(value);
  }
}
