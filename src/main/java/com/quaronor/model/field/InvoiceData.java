package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Content of a downloaded invoice batch.
 */
public class InvoiceData extends FieldBase.ObjectProperty {

  public InvoiceData() {
  }

  /**
   * Accepts any object; this constructor checks neither its type nor null.
   */
  public InvoiceData(Object value) {
    super(value);
  }
}
