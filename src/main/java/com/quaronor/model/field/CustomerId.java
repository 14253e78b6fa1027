package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer number, up to six letters and digits.
 */
public class CustomerId extends FieldBase.StringProperty {

  public CustomerId() {
  }

  /**
   * Letters are allowed, so this is text rather than a number.
   */
  public CustomerId(String value) {
    super(value);
  }
}
