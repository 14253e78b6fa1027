package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the user must update the e-mail address before going on.
 */
public class EmailRequiresUpdate extends FieldBase.BooleanProperty {

  public EmailRequiresUpdate() {
  }

  public EmailRequiresUpdate(boolean value) {
    super(value);
  }
}
