package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * New survey password typed a second time for confirmation.
 */
public class IBAUserConfirmedPassword extends FieldBase.StringProperty {

  public IBAUserConfirmedPassword() {
  }

  public IBAUserConfirmedPassword(String value) {
    super(value);
  }
}
