package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's own reference for an order, up to ten characters.
 */
public class CustomerRef extends FieldBase.StringProperty {

  public CustomerRef() {
  }

  public CustomerRef(String value) {
    super(value);
  }
}
