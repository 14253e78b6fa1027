package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier number of the master supplier of the rep's supplier.
 */
public class SupplierMasterId extends FieldBase.StringProperty {

  public SupplierMasterId() {
  }

  public SupplierMasterId(String value) {
    super(value);
  }
}
