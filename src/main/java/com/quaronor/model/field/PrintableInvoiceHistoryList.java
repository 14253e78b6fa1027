package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Printable invoice files the customer has already received.
 */
public class PrintableInvoiceHistoryList extends FieldBase.ObjectProperty {

  public PrintableInvoiceHistoryList() {
  }

  public PrintableInvoiceHistoryList(Object value) {
    super(value);
  }
}
