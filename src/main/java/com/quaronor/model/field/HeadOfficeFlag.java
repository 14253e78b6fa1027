package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a supplier rep works at the supplier's head office.
 */
public class HeadOfficeFlag extends FieldBase.BooleanProperty {

  public HeadOfficeFlag() {
  }

  public HeadOfficeFlag(boolean value) {
    super(value);
  }
}
