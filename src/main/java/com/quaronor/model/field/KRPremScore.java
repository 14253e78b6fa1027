package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Premium score of a key-retail audit, in percent.
 */
public class KRPremScore extends FieldBase.IntegerProperty {

  public KRPremScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRPremScore(int value) {
    super(value);
  }
}
