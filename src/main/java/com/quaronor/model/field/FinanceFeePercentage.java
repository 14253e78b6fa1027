package com.quaronor.model.field;

/**
 * Finance fee percentage, in hundredths of a percent, written with two decimals (100 is "1.00").
 */
public class FinanceFeePercentage extends Price {

  public FinanceFeePercentage() {
  }

  /**
   * Hundredths of a percent: 150 is written "1.50", a fee of 1.5 percent.
   */
  public FinanceFeePercentage(int value) {
    super(value);
  }
}
