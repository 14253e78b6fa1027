package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a key-retail audit is complete.
 */
public class KRFlagAuditComplete extends FieldBase.BooleanProperty {

  public KRFlagAuditComplete() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagAuditComplete(boolean value) {
    super(value);
  }
}
