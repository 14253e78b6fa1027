package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the contact details were saved.
 */
public class Save extends FieldBase.BooleanProperty {

  public Save() {
  }

  public Save(boolean value) {
    super(value);
  }
}
