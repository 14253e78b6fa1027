package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a line is ordered as a bonus.
 */
public class IsBonus extends FieldBase.BooleanProperty {

  public IsBonus() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsBonus(boolean value) {
    super(value);
  }
}
