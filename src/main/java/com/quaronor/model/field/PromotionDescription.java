/*
 * String field type for a promotion's description, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Description of a promotion.
 */
public class PromotionDescription extends FieldBase.StringProperty {

  public PromotionDescription() {
  }

  public PromotionDescription(String value) {
    super(value);
  }
}
