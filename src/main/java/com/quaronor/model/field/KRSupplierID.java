package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier number of a key-retail supplier.
 */
public class KRSupplierID extends FieldBase.IntegerProperty {

  public KRSupplierID() {
  }

  /**
   * Primitive int, so the supplier number can never be null here.
   */
  public KRSupplierID(int value) {
    super(value);
  }
}
