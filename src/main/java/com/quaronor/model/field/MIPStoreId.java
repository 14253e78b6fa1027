package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a MIP store.
 */
public class MIPStoreId extends FieldBase.IntegerProperty {

  public MIPStoreId() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public MIPStoreId(int value) {
    super(value);
  }
}
