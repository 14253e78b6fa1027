package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Allowance amount excluding GST, in cents.
 */
public class AlwAllowanceExGST extends FieldBase.IntegerProperty {

  public AlwAllowanceExGST() {
  }

  /**
   * Cents before GST, so 250 is an allowance of $2.50.
   */
  public AlwAllowanceExGST(int value) {
    super(value);
  }
}
