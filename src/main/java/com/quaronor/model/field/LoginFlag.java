package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * How the user logged in, such as "RepLogin".
 */
public class LoginFlag extends FieldBase.StringProperty {

  public LoginFlag() {
  }

  /**
   * Any string is accepted here, not only "RepLogin".
   */
  public LoginFlag(String value) {
    super(value);
  }
}
