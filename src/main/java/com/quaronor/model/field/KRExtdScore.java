package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Extended score of a key-retail audit, in percent.
 */
public class KRExtdScore extends FieldBase.IntegerProperty {

  public KRExtdScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRExtdScore(int value) {
    super(value);
  }
}
