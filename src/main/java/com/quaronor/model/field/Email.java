/*
 * Typed string field holding an e-mail address, on the string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * E-mail address.
 */
public class Email extends FieldBase.StringProperty {

  public Email() {
  }

  public Email(String value) {
    super(value);
  }
}
