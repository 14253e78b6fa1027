package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether wine equalisation tax is included, for the LUC outer calculator.
 */
public class IsLucWetrate extends FieldBase.BooleanProperty {

  public IsLucWetrate() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsLucWetrate(boolean value) {
    super(value);
  }
}
