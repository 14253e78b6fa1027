package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.math.BigDecimal;

/**
 * Audit score of a key-retail store, in percent.
 */
public class KRAuditScore extends FieldBase {

  public KRAuditScore() {
  }

  public KRAuditScore(double value) {
    this.value = Double.valueOf(value);
  }

  protected Object fromText(String text) {
    return Double.valueOf(new BigDecimal(text).doubleValue());
  }

  protected String toText(Object value) {
    double number = ((Number) value).doubleValue();
    if (Double.isNaN(number) || Double.isInfinite(number)) {
      return String.valueOf(number);
    }
    return BigDecimal.valueOf(number).toPlainString();
  }

  /**
   * @return the value, 0 when unset
   */
  public double internalValue() {
    return value == null ? 0 : ((Number) value).doubleValue();
  }

  public void internalValue(double value) {
    this.value = Double.valueOf(value);
  }
}
