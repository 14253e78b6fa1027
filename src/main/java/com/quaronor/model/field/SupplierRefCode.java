package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier's own reference for an order, up to twenty characters.
 */
public class SupplierRefCode extends FieldBase.StringProperty {

  public SupplierRefCode() {
  }

  /**
   * The twenty-character limit is not checked by this class.
   */
  public SupplierRefCode(String value) {
    super(value);
  }
}
