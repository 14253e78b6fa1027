package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a rewards store.
 */
public class StoreId extends FieldBase.IntegerProperty {

  public StoreId() {
  }

  public StoreId(int value) {
    super(value);
  }
}
