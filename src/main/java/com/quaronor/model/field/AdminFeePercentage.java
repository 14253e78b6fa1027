package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Admin fee percentage entered in the outer calculator, in hundredths of a percent, written with two
 * decimals (1250 is "12.50", 12.5 percent).
 */
public class AdminFeePercentage extends FieldBase.IntegerProperty {

  public AdminFeePercentage() {
  }

  public AdminFeePercentage(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
