package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a line is a bonus exempt from the bonus rules.
 */
public class IsExemptBonus extends FieldBase.BooleanProperty {

  public IsExemptBonus() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsExemptBonus(boolean value) {
    super(value);
  }
}
