package com.quaronor.model.field;

/**
 * Customer's purchase price of a product in cents, written as dollars with two decimals.
 */
public class PurchasePrice extends Price {

  public PurchasePrice() {
  }

  /**
   * Takes cents: 1999 is written as "19.99" through Price.
   */
  public PurchasePrice(int value) {
    super(value);
  }
}
