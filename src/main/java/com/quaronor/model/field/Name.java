package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a customer, contact or shopping list.
 */
public class Name extends FieldBase.StringProperty {

  public Name() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public Name(String value) {
    super(value);
  }
}
