package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a MIP state promotion.
 */
public class MIPStatePromoId extends FieldBase.IntegerProperty {

  public MIPStatePromoId() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public MIPStatePromoId(int value) {
    super(value);
  }
}
