package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Unit price excluding GST worked back from a landed unit cost, in cents.
 */
public class LucLucExGst extends FieldBase.IntegerProperty {

  public LucLucExGst() {
  }

  public LucLucExGst(int value) {
    super(value);
  }
}
