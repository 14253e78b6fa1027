package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether invoice files are sent zipped.
 */
public class InvoiceFileZipFlag extends FieldBase.BooleanProperty {

  public InvoiceFileZipFlag() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public InvoiceFileZipFlag(boolean value) {
    super(value);
  }
}
