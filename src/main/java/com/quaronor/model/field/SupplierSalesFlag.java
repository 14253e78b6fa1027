package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a rewards category is rated on the supplier's sales.
 */
public class SupplierSalesFlag extends FieldBase.BooleanProperty {

  public SupplierSalesFlag() {
  }

  public SupplierSalesFlag(boolean value) {
    super(value);
  }
}
