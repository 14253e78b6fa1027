package com.quaronor.model.field;

/**
 * Total spotlight rewards payment in cents, written as dollars with two decimals.
 */
public class TotalSpotLightPayment extends Price {

  public TotalSpotLightPayment() {
  }

  /**
   * Takes cents: 1999 is written as "19.99" through Price.
   */
  public TotalSpotLightPayment(int value) {
    super(value);
  }
}
