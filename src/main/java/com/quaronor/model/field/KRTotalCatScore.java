package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Total score of a key-retail audit category, in percent.
 */
public class KRTotalCatScore extends FieldBase.IntegerProperty {

  public KRTotalCatScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRTotalCatScore(int value) {
    super(value);
  }
}
