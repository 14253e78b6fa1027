/*
 * Date field type for a promotion's first day, made with no argument or from a Date.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * First day of a promotion.
 */
public class PromotionStart extends FieldBase.DateProperty {

  public PromotionStart() {
  }

  public PromotionStart(Date value) {
    super(value);
  }
}
