package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether bonuses still apply beside an allowance.
 */
public class BonusFlag extends FieldBase.BooleanProperty {

  public BonusFlag() {
  }

  public BonusFlag(boolean value) {
    super(value);
  }
}
