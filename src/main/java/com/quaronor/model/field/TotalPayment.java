package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Total rewards payment of a store in cents, written as dollars with two decimals.
 */
public class TotalPayment extends FieldBase.IntegerProperty {

  public TotalPayment() {
  }

  public TotalPayment(int value) {
    super(value);
  }

  /**
   * @param dollars an amount in dollars
   * @return the amount in cents, rounded half up
   */
  public static int convertToCents(double dollars) {
    return Price.convertToCents(dollars);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
