package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the information panels are shown.
 */
public class Info extends FieldBase.BooleanProperty {

  public Info() {
  }

  public Info(boolean value) {
    super(value);
  }
}
