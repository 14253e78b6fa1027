package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Admin fee percentage entered in the LUC outer calculator, in hundredths of a percent, written with
 * two decimals (1000 is "10.00").
 */
public class LucAdminFeePercentage extends FieldBase.IntegerProperty {

  public LucAdminFeePercentage() {
  }

  public LucAdminFeePercentage(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
