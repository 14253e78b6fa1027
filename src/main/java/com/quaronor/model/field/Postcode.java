/*
 * String field type for postcodes, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Postcode of an address.
 */
public class Postcode extends FieldBase.StringProperty {

  public Postcode() {
  }

  public Postcode(String value) {
    super(value);
  }
}
