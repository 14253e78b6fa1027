package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a MIP rebate.
 */
public class MIPRebateId extends FieldBase.IntegerProperty {

  public MIPRebateId() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public MIPRebateId(int value) {
    super(value);
  }
}
