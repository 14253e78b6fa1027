package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether promotions are shown to the customer.
 */
public class ShowPromotionFlag extends FieldBase.BooleanProperty {

  public ShowPromotionFlag() {
  }

  public ShowPromotionFlag(boolean value) {
    super(value);
  }
}
