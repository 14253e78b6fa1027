package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a key-retail audit.
 */
public class KRAuditId extends FieldBase.IntegerProperty {

  public KRAuditId() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public KRAuditId(int value) {
    super(value);
  }
}
