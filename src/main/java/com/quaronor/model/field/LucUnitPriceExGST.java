package com.quaronor.model.field;

/**
 * Landed unit cost excluding GST entered in the LUC calculator, in cents, written as dollars with two decimals.
 */
public class LucUnitPriceExGST extends Price {

  public LucUnitPriceExGST() {
  }

  public LucUnitPriceExGST(int value) {
    // A primitive int, so the cost holds whole units only.
    super(value);
  }
}
