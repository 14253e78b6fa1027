package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a rewards quarter.
 */
public class QuarterId extends FieldBase.IntegerProperty {

  public QuarterId() {
  }

  public QuarterId(int value) {
    super(value);
  }
}
