package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Marks messages about an uploaded order file that has an auto filter set.
 */
public class FileErrorAutoFilter extends FieldBase.StringProperty {

  public FileErrorAutoFilter() {
  }

  public FileErrorAutoFilter(String value) {
    super(value);
  }
}
