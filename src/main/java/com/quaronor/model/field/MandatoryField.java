package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about a mandatory value missing from an uploaded order file.
 */
public class MandatoryField extends FieldBase.StringProperty {

  public MandatoryField() {
  }

  /**
   * The message text goes straight to the base class; no null check.
   */
  public MandatoryField(String value) {
    super(value);
  }
}
