package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Key under which a customer's basket is saved between sessions.
 */
public class PersistentBasketCustomerId extends FieldBase.StringProperty {

  public PersistentBasketCustomerId() {
  }

  public PersistentBasketCustomerId(String value) {
    super(value);
  }
}
