package com.quaronor.model.segment.db;

import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.field.UniversalDealIncGST;

/**
 * A universal deal that applies to every customer of the product's state. Amounts are cents per carton.
 */
public class UniversalDeal extends RowBase implements IUniversalDeal {

  private static final long serialVersionUID = 1L;

  public UniversalDealExGST universalDealExGST = new UniversalDealExGST();
  public UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();

  public UniversalDeal() {
  }

  /**
   * These getters serve IUniversalDeal, giving callers both amounts as plain ints in cents per
   * carton.
   */
  public int getUniversalDealExGST() {
    return universalDealExGST.internalValue();
  }

  public int getUniversalDealIncGST() {
    return universalDealIncGST.internalValue();
  }
}
