package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Type of an exported spreadsheet, "xls" or "xlsx".
 */
public class FileType extends FieldBase.StringProperty {

  public FileType() {
  }

  /**
   * Lower case, with no leading dot: "xls" or "xlsx".
   */
  public FileType(String value) {
    super(value);
  }
}
