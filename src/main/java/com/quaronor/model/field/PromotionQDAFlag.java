package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether quantity discounts (QDAs) still apply during a promotion.
 */
public class PromotionQDAFlag extends FieldBase.BooleanProperty {

  public PromotionQDAFlag() {
  }

  public PromotionQDAFlag(boolean value) {
    super(value);
  }
}
