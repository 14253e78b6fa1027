package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a product sold at a branch this week so far, as a number text.
 */
public class WeekToDate extends FieldBase.StringProperty {

  public WeekToDate() {
  }

  /**
   * A number held as text; parse it before comparing it with whole weeks.
   */
  public WeekToDate(String value) {
    super(value);
  }
}
