package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether no-claim bonuses are shown to the rep.
 */
public class DisplayNoClaimBonus extends FieldBase.BooleanProperty {

  public DisplayNoClaimBonus() {
  }

  public DisplayNoClaimBonus(boolean value) {
    super(value);
  }
}
