package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Rewards level of a store.
 */
public class StoreLevel extends FieldBase.StringProperty {

  public StoreLevel() {
  }

  public StoreLevel(String value) {
    super(value);
  }
}
