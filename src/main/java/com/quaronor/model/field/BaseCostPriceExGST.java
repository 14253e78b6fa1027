package com.quaronor.model.field;

/**
 * Base cost price excluding GST in cents, written as dollars with two decimals; the text may be any decimal number of dollars, such as "12.3" from a calculator link.
 */
public class BaseCostPriceExGST extends Price {

  public BaseCostPriceExGST() {
  }

  /**
   * Cents: 1230 is written "12.30", and the text "12.3" gives the same 1230.
   */
  public BaseCostPriceExGST(int value) {
    super(value);
  }
}
