/*
 * String field type for an address street, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Street of an address.
 */
public class Street extends FieldBase.StringProperty {

  public Street() {
  }

  public Street(String value) {
    super(value);
  }
}
