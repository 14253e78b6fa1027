/*
 * Typed string model field; storage and access come from its inherited base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * New password.
 */
public class NewPassword extends FieldBase.StringProperty {

  public NewPassword() {
  }

  public NewPassword(String value) {
    super(value);
  }
}
