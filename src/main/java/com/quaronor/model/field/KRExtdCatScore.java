package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Extended score of a key-retail audit category, in percent.
 */
public class KRExtdCatScore extends FieldBase.IntegerProperty {

  public KRExtdCatScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRExtdCatScore(int value) {
    super(value);
  }
}
