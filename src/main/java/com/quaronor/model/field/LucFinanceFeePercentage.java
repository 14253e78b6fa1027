package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Finance fee percentage entered in the LUC outer calculator, in hundredths of a percent,
 * written with two decimals.
 */
public class LucFinanceFeePercentage extends FieldBase.IntegerProperty {

  public LucFinanceFeePercentage() {
  }

  public LucFinanceFeePercentage(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
