package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether wine equalisation tax is included in the outer calculator.
 */
public class IsWetrate extends FieldBase.BooleanProperty {

  public IsWetrate() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsWetrate(boolean value) {
    super(value);
  }
}
