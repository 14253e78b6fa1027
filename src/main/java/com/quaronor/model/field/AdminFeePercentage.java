package com.quaronor.model.field;

/**
 * Admin fee percentage entered in the outer calculator, in hundredths of a percent, written with two
 * decimals (1250 is "12.50", 12.5 percent).
 */
public class AdminFeePercentage extends Price {

  public AdminFeePercentage() {
  }

  /**
   * Hundredths of a percent: 12.5 percent is 1250, and 0.01 percent is the finest step.
   */
  public AdminFeePercentage(int value) {
    super(value);
  }
}
