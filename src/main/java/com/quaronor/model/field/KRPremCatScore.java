package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Premium score of a key-retail audit category, in percent.
 */
public class KRPremCatScore extends FieldBase.IntegerProperty {

  public KRPremCatScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRPremCatScore(int value) {
    super(value);
  }
}
