package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's admin fee per carton, in cents or in hundredths of a percent according to the
 * customer's fee type, written with two decimals (70 is "0.70").
 */
public class AdminFeePerCarton extends FieldBase.IntegerProperty {

  public AdminFeePerCarton() {
  }

  public AdminFeePerCarton(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
