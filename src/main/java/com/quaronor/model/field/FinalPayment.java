package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Final rewards payment in cents, written as dollars with two decimals.
 */
public class FinalPayment extends FieldBase.IntegerProperty {

  public FinalPayment() {
  }

  public FinalPayment(int value) {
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
