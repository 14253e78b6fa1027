package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the accounts receivable e-mail address was saved.
 */
public class SaveEmailAR extends FieldBase.BooleanProperty {

  public SaveEmailAR() {
  }

  public SaveEmailAR(boolean value) {
    super(value);
  }
}
