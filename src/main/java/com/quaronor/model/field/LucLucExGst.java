package com.quaronor.model.field;

/**
 * Unit price excluding GST worked back from a landed unit cost, in cents, written as dollars with two
 * decimals.
 */
public class LucLucExGst extends Price {

  public LucLucExGst() {
  }

  /**
   * A primitive int, so the price holds whole units only.
   */
  public LucLucExGst(int value) {
    super(value);
  }
}
