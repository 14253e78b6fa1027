package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier's reps see no-claim bonuses.
 */
public class ViewNoClaimBonusFlag extends FieldBase.BooleanProperty {

  public ViewNoClaimBonusFlag() {
  }

  public ViewNoClaimBonusFlag(boolean value) {
    super(value);
  }
}
