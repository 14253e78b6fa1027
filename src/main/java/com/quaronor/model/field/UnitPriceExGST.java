package com.quaronor.model.field;

/**
 * Unit price excluding GST entered in a calculator, in cents, written as dollars with two decimals.
 */
public class UnitPriceExGST extends Price {

  public UnitPriceExGST() {
  }

  /**
   * Pass cents: 1250 is shown as 12.50 dollars.
   */
  public UnitPriceExGST(int value) {
    super(value);
  }
}
