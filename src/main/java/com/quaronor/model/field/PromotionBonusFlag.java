package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether bonuses still apply during a promotion.
 */
public class PromotionBonusFlag extends FieldBase.BooleanProperty {

  public PromotionBonusFlag() {
  }

  public PromotionBonusFlag(boolean value) {
    super(value);
  }
}
