package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Base score of a key-retail audit, in percent.
 */
public class KRBaseScore extends FieldBase.IntegerProperty {

  public KRBaseScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRBaseScore(int value) {
    super(value);
  }
}
