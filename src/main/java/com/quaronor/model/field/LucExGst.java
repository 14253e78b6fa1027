package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Landed unit cost excluding GST worked out by a calculator, in cents.
 */
public class LucExGst extends FieldBase.IntegerProperty {

  public LucExGst() {
  }

  public LucExGst(int value) {
    super(value);
  }
}
