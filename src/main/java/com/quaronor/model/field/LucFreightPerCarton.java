package com.quaronor.model.field;

/**
 * Freight cost per carton entered in the LUC outer calculator, in cents, written as dollars with two
 * decimals.
 */
public class LucFreightPerCarton extends Price {

  public LucFreightPerCarton() {
  }

  /**
   * A primitive int, so the freight cost holds whole units only.
   */
  public LucFreightPerCarton(int value) {
    super(value);
  }
}
