/*
 * String field type for an address suburb, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Suburb of an address.
 */
public class Suburb extends FieldBase.StringProperty {

  public Suburb() {
  }

  public Suburb(String value) {
    super(value);
  }
}
