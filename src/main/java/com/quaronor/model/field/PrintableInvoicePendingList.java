package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Printable invoice files waiting for the customer.
 */
public class PrintableInvoicePendingList extends FieldBase.ObjectProperty {

  public PrintableInvoicePendingList() {
  }

  public PrintableInvoicePendingList(Object value) {
    super(value);
  }
}
