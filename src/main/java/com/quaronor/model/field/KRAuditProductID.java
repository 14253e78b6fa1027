package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a product line of a key-retail audit.
 */
public class KRAuditProductID extends FieldBase.IntegerProperty {

  public KRAuditProductID() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public KRAuditProductID(int value) {
    super(value);
  }
}
