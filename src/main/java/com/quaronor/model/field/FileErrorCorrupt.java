package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about an uploaded order file that cannot be read.
 */
public class FileErrorCorrupt extends FieldBase.StringProperty {

  public FileErrorCorrupt() {
  }

  public FileErrorCorrupt(String value) {
    super(value);
  }
}
