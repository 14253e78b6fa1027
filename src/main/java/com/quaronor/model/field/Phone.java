/*
 * String field type for phone numbers, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Phone number.
 */
public class Phone extends FieldBase.StringProperty {

  public Phone() {
  }

  public Phone(String value) {
    super(value);
  }
}
