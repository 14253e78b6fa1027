package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's comment on a MIP rebate.
 */
public class MIPCustomerComment extends FieldBase.StringProperty {

  public MIPCustomerComment() {
  }

  /**
   * The comment goes straight to the base class; no null check here.
   */
  public MIPCustomerComment(String value) {
    super(value);
  }
}
