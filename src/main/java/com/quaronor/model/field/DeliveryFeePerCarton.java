package com.quaronor.model.field;

/**
 * Customer's delivery fee per carton in cents (or, for a percentage fee type, in hundredths of a
 * percent), written as dollars with two decimals (99 is "0.99").
 */
public class DeliveryFeePerCarton extends Price {

  public DeliveryFeePerCarton() {
  }

  /**
   * With a dollar fee type, 99 is 99 cents a carton; with a percentage one, 0.99 percent.
   */
  public DeliveryFeePerCarton(int value) {
    super(value);
  }
}
