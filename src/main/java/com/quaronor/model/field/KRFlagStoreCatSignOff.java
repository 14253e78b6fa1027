package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the store accepted the audit of a category.
 */
public class KRFlagStoreCatSignOff extends FieldBase.BooleanProperty {

  public KRFlagStoreCatSignOff() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagStoreCatSignOff(boolean value) {
    super(value);
  }
}
