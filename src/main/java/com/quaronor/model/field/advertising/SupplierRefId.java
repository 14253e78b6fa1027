package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier's reference of an advertised line.
 */
public class SupplierRefId extends FieldBase.StringProperty {

  public SupplierRefId() {
  }

  public SupplierRefId(String value) {
    super(value);
  }
}
