package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Landed unit cost excluding GST entered in the LUC calculator, in cents.
 */
public class LucUnitPriceExGST extends FieldBase.IntegerProperty {

  public LucUnitPriceExGST() {
  }

  public LucUnitPriceExGST(int value) {
    super(value);
  }
}
