/*
 * String field type for a password, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Password.
 */
public class Password extends FieldBase.StringProperty {

  public Password() {
  }

  public Password(String value) {
    super(value);
  }
}
