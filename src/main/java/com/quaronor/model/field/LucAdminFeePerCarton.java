package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Admin fee per carton entered in the LUC outer calculator, in cents, written as dollars.
 */
public class LucAdminFeePerCarton extends FieldBase.IntegerProperty {

  public LucAdminFeePerCarton() {
  }

  public LucAdminFeePerCarton(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
