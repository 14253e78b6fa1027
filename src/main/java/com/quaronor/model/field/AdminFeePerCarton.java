package com.quaronor.model.field;

/**
 * Customer's admin fee per carton, in cents or in hundredths of a percent according to the
 * customer's fee type, written with two decimals (70 is "0.70").
 */
public class AdminFeePerCarton extends Price {

  public AdminFeePerCarton() {
  }

  /**
   * With FeeType PERCENTAGE, 70 means 0.70 percent; with DOLLAR, 70 means 70 cents.
   */
  public AdminFeePerCarton(int value) {
    super(value);
  }
}
