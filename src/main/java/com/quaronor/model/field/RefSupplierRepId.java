package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier rep that referred a turn-in order.
 */
public class RefSupplierRepId extends FieldBase.StringProperty {

  public RefSupplierRepId() {
  }

  public RefSupplierRepId(String value) {
    super(value);
  }
}
