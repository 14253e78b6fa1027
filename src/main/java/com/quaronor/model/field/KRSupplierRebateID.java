package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a key-retail supplier rebate.
 */
public class KRSupplierRebateID extends FieldBase.IntegerProperty {

  public KRSupplierRebateID() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public KRSupplierRebateID(int value) {
    super(value);
  }
}
