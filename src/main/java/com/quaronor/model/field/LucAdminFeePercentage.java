package com.quaronor.model.field;

/**
 * Admin fee percentage entered in the LUC outer calculator, in hundredths of a percent, written with
 * two decimals (1000 is "10.00").
 */
public class LucAdminFeePercentage extends Price {

  public LucAdminFeePercentage() {
  }

  /**
   * A primitive int, so the percentage holds whole units only.
   */
  public LucAdminFeePercentage(int value) {
    super(value);
  }
}
