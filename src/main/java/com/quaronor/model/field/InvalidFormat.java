package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about an uploaded order file in a format that is not recognised.
 */
public class InvalidFormat extends FieldBase.StringProperty {

  public InvalidFormat() {
  }

  public InvalidFormat(String value) {
    super(value);
  }
}
