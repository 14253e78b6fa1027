package com.quaronor.model.field;

/**
 * Freight cost per carton entered in the outer calculator, in cents, written as dollars with two decimals.
 */
public class FreightPerCarton extends Price {

  public FreightPerCarton() {
  }

  /**
   * Cents, so 125 is $1.25 freight on each carton.
   */
  public FreightPerCarton(int value) {
    super(value);
  }
}
