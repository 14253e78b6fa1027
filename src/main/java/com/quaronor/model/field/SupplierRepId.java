package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier rep number: the supplier number followed by three digits.
 */
public class SupplierRepId extends FieldBase.StringProperty {

  public SupplierRepId() {
  }

  public SupplierRepId(String value) {
    super(value);
  }
}
