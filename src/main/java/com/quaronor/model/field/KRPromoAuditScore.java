package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Score of a store's key-retail promotion audit, in percent.
 */
public class KRPromoAuditScore extends FieldBase.DoubleProperty {

  public KRPromoAuditScore() {
  }

  /**
   * Primitive double; this constructor does not range-check the percent value.
   */
  public KRPromoAuditScore(double value) {
    super(value);
  }
}
