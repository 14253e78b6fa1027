package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Liquor licence number of a store.
 */
public class LiqLicNo extends FieldBase.StringProperty {

  public LiqLicNo() {
  }

  /**
   * The licence number goes straight to the base class; no null check.
   */
  public LiqLicNo(String value) {
    super(value);
  }
}
