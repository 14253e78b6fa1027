package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of stacks in the store for a key-retail audit category.
 */
public class StoreStacks extends FieldBase.IntegerProperty {

  public StoreStacks() {
  }

  public StoreStacks(int value) {
    super(value);
  }
}
