package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Total spotlight rewards payment in cents, written as dollars with two decimals.
 */
public class TotalSpotLightPayment extends FieldBase.IntegerProperty {

  public TotalSpotLightPayment() {
  }

  public TotalSpotLightPayment(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
