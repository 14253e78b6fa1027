package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Unit price excluding GST, in cents.
 */
public class UnitPriceExGST extends FieldBase.IntegerProperty {

  public UnitPriceExGST() {
  }

  public UnitPriceExGST(int value) {
    super(value);
  }
}
