package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a bonus line is not claimed from the supplier.
 */
public class NoClaimBonus extends FieldBase.BooleanProperty {

  public NoClaimBonus() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public NoClaimBonus(boolean value) {
    super(value);
  }
}
