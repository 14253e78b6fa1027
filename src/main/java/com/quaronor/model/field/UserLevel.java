package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Access level of a supplier, "1" for head office.
 */
public class UserLevel extends FieldBase.StringProperty {

  public UserLevel() {
  }

  /**
   * This is text, so head office is the string "1", not the number.
   */
  public UserLevel(String value) {
    super(value);
  }
}
