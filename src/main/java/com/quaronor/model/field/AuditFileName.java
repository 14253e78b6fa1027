package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the uploaded audit file of one rating row.
 */
public class AuditFileName extends FieldBase.StringProperty {

  public AuditFileName() {
  }

  public AuditFileName(String value) {
    super(value);
  }
}
