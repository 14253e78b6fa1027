package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about an uploaded order file that was not found.
 */
public class FileErrorNotFound extends FieldBase.StringProperty {

  public FileErrorNotFound() {
  }

  public FileErrorNotFound(String value) {
    super(value);
  }
}
