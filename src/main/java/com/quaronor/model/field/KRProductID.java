package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product code of a product checked in a key-retail audit.
 */
public class KRProductID extends FieldBase.StringProperty {

  public KRProductID() {
  }

  /**
   * The product code goes straight to the base class; no null check.
   */
  public KRProductID(String value) {
    super(value);
  }
}
