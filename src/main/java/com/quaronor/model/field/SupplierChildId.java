package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier number of a child supplier.
 */
public class SupplierChildId extends FieldBase.StringProperty {

  public SupplierChildId() {
  }

  public SupplierChildId(String value) {
    super(value);
  }
}
