package com.quaronor.model.field;

/**
 * Admin fee per carton entered in the LUC outer calculator, in cents, written as dollars.
 */
public class LucAdminFeePerCarton extends Price {

  public LucAdminFeePerCarton() {
  }

  /**
   * A primitive int, so the amount holds whole units only.
   */
  public LucAdminFeePerCarton(int value) {
    super(value);
  }
}
