package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the store's representative at a key-retail audit.
 */
public class KRStoreRepName extends FieldBase.StringProperty {

  public KRStoreRepName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRStoreRepName(String value) {
    super(value);
  }
}
