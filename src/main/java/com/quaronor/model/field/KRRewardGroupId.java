package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a key-retail reward group.
 */
public class KRRewardGroupId extends FieldBase.IntegerProperty {

  public KRRewardGroupId() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public KRRewardGroupId(int value) {
    super(value);
  }
}
