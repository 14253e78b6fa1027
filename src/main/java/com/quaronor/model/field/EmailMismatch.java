package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the e-mail addresses on file disagree.
 */
public class EmailMismatch extends FieldBase.BooleanProperty {

  public EmailMismatch() {
  }

  public EmailMismatch(boolean value) {
    super(value);
  }
}
