package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * New password of a survey user.
 */
public class IBAUserNewPassword extends FieldBase.StringProperty {

  public IBAUserNewPassword() {
  }

  public IBAUserNewPassword(String value) {
    super(value);
  }
}
