package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * New password typed a second time for confirmation.
 */
public class ConfirmedPassword extends FieldBase.StringProperty {

  public ConfirmedPassword() {
  }

  public ConfirmedPassword(String value) {
    super(value);
  }
}
