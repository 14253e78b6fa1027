package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer accepted the terms on the PPP registration form.
 */
public class Agree extends FieldBase.BooleanProperty {

  public Agree() {
  }

  public Agree(boolean value) {
    super(value);
  }
}
