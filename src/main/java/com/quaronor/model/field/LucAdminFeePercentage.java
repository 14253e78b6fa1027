package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Admin fee percentage entered in the LUC outer calculator, in hundredths of a percent.
 */
public class LucAdminFeePercentage extends FieldBase.IntegerProperty {

  public LucAdminFeePercentage() {
  }

  public LucAdminFeePercentage(int value) {
    super(value);
  }
}
