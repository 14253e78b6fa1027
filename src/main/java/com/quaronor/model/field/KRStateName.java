package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the state a key-retail store is in.
 */
public class KRStateName extends FieldBase.StringProperty {

  public KRStateName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRStateName(String value) {
    super(value);
  }
}
