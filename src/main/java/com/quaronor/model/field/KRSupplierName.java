package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the supplier paying a key-retail rebate.
 */
public class KRSupplierName extends FieldBase.StringProperty {

  public KRSupplierName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRSupplierName(String value) {
    super(value);
  }
}
