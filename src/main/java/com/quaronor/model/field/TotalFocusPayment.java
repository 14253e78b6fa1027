package com.quaronor.model.field;

/**
 * Total focus-category rewards payment in cents, written as dollars with two decimals.
 */
public class TotalFocusPayment extends Price {

  public TotalFocusPayment() {
  }

  /**
   * Takes cents: 1999 is written as "19.99" through Price.
   */
  public TotalFocusPayment(int value) {
    super(value);
  }
}
