package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Audit score of a key-retail store, in percent.
 */
public class KRAuditScore extends FieldBase.DoubleProperty {

  public KRAuditScore() {
  }

  /**
   * Primitive double; this constructor does not range-check the percent value.
   */
  public KRAuditScore(double value) {
    super(value);
  }
}
