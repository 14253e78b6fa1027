package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's comment on a key-retail rebate.
 */
public class KRCustomerComment extends FieldBase.StringProperty {

  public KRCustomerComment() {
  }

  /**
   * The comment goes straight to the base class; no null check here.
   */
  public KRCustomerComment(String value) {
    super(value);
  }
}
