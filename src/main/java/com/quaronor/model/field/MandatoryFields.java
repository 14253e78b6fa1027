package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about mandatory columns missing from an uploaded order file.
 */
public class MandatoryFields extends FieldBase.StringProperty {

  public MandatoryFields() {
  }

  /**
   * The message text goes straight to the base class; no null check.
   */
  public MandatoryFields(String value) {
    super(value);
  }
}
