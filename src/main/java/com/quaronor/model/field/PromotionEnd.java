/*
 * Date field type for a promotion's last day, made with no argument or from a Date.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Last day of a promotion.
 */
public class PromotionEnd extends FieldBase.DateProperty {

  public PromotionEnd() {
  }

  public PromotionEnd(Date value) {
    super(value);
  }
}
