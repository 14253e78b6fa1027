package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the user must change the password before going on.
 */
public class PasswordRequiresUpdate extends FieldBase.BooleanProperty {

  public PasswordRequiresUpdate() {
  }

  public PasswordRequiresUpdate(boolean value) {
    super(value);
  }
}
