package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's purchase price of a product in cents, written as dollars with two decimals.
 */
public class PurchasePrice extends FieldBase.IntegerProperty {

  public PurchasePrice() {
  }

  public PurchasePrice(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
