package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a rating row was rated, "Y" when it was.
 */
public class Rated extends FieldBase.StringProperty {

  public Rated() {
  }

  public Rated(String value) {
    super(value);
  }
}
