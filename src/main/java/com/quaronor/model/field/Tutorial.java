package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the tutorial panels are shown.
 */
public class Tutorial extends FieldBase.BooleanProperty {

  public Tutorial() {
  }

  public Tutorial(boolean value) {
    super(value);
  }
}
