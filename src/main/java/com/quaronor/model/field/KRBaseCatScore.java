package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Base score of a key-retail audit category, in percent.
 */
public class KRBaseCatScore extends FieldBase.IntegerProperty {

  public KRBaseCatScore() {
  }

  /**
   * Primitive int, so the score can never be null, only a number.
   */
  public KRBaseCatScore(int value) {
    super(value);
  }
}
