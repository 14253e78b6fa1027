package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Token the browser gets back as a cookie when a download is ready.
 */
public class Token extends FieldBase.StringProperty {

  public Token() {
  }

  public Token(String value) {
    super(value);
  }
}
