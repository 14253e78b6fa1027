package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Comment of a key-retail audit category.
 */
public class KRAuditComment extends FieldBase.StringProperty {

  public KRAuditComment() {
  }

  /**
   * The comment goes straight to the base class; no null check here.
   */
  public KRAuditComment(String value) {
    super(value);
  }
}
