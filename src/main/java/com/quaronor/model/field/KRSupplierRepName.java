package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the supplier's representative at a key-retail audit.
 */
public class KRSupplierRepName extends FieldBase.StringProperty {

  public KRSupplierRepName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRSupplierRepName(String value) {
    super(value);
  }
}
