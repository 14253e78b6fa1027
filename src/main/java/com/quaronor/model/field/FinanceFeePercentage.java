package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Finance fee percentage, in hundredths of a percent, written with two decimals (100 is "1.00").
 */
public class FinanceFeePercentage extends FieldBase.IntegerProperty {

  public FinanceFeePercentage() {
  }

  public FinanceFeePercentage(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
