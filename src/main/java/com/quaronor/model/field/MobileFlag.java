package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the user works on the mobile site.
 */
public class MobileFlag extends FieldBase.BooleanProperty {

  public MobileFlag() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public MobileFlag(boolean value) {
    super(value);
  }
}
