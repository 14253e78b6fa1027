package com.quaronor.model.field;

/**
 * Final rewards payment in cents, written as dollars with two decimals.
 */
public class FinalPayment extends Price {

  public FinalPayment() {
  }

  /**
   * Cents, so 5000 is written as a payment of "50.00".
   */
  public FinalPayment(int value) {
    super(value);
  }
}
