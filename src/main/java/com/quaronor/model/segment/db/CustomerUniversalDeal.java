package com.quaronor.model.segment.db;

import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.field.UniversalDealIncGST;

/**
 * A universal deal that applies to one customer only. Amounts are cents per carton.
 */
public class CustomerUniversalDeal extends RowBase implements IUniversalDeal {

  private static final long serialVersionUID = 1L;

  public UniversalDealExGST universalDealExGST = new UniversalDealExGST();
  public UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();

  public CustomerUniversalDeal() {
  }

  public int getUniversalDealExGST() {
    // The ex and inc GST amounts are stored separately; neither is worked out from the other here.
    return universalDealExGST.internalValue();
  }

  public int getUniversalDealIncGST() {
    return universalDealIncGST.internalValue();
  }
}
