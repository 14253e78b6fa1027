package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer belongs to an LMG group.
 */
public class LMGGroupFlag extends FieldBase.BooleanProperty {

  public LMGGroupFlag() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public LMGGroupFlag(boolean value) {
    super(value);
  }
}
