package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's delivery fee per carton in cents (or, for a percentage fee type, in hundredths of a
 * percent), written as dollars with two decimals (99 is "0.99").
 */
public class DeliveryFeePerCarton extends FieldBase.IntegerProperty {

  public DeliveryFeePerCarton() {
  }

  public DeliveryFeePerCarton(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
