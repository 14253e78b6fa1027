package com.quaronor.model.field;

/**
 * Landed unit cost excluding GST worked out by a calculator, in cents, written as dollars with two decimals.
 */
public class LucExGst extends Price {

  public LucExGst() {
  }

  /**
   * A primitive int, so the cost holds whole units only.
   */
  public LucExGst(int value) {
    super(value);
  }
}
