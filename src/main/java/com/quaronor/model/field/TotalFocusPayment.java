package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Total focus-category rewards payment in cents, written as dollars with two decimals.
 */
public class TotalFocusPayment extends FieldBase.IntegerProperty {

  public TotalFocusPayment() {
  }

  public TotalFocusPayment(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
