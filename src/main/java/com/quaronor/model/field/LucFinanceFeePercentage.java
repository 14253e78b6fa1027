package com.quaronor.model.field;

/**
 * Finance fee percentage entered in the LUC outer calculator, in hundredths of a percent,
 * written with two decimals.
 */
public class LucFinanceFeePercentage extends Price {

  public LucFinanceFeePercentage() {
  }

  /**
   * A primitive int, so the percentage holds whole units only.
   */
  public LucFinanceFeePercentage(int value) {
    super(value);
  }
}
