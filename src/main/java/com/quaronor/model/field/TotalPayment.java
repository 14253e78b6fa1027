package com.quaronor.model.field;

/**
 * Total rewards payment of a store in cents, written as dollars with two decimals.
 */
public class TotalPayment extends Price {

  public TotalPayment() {
  }

  /**
   * Takes cents: 1999 is written as "19.99" through Price.
   */
  public TotalPayment(int value) {
    super(value);
  }
}
