package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Total score of a key-retail audit, in percent.
 */
public class KRTotalScore extends FieldBase.IntegerProperty {

  public KRTotalScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRTotalScore(int value) {
    super(value);
  }
}
