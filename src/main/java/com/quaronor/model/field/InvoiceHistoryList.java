package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Invoice batches the customer has already received.
 */
public class InvoiceHistoryList extends FieldBase.ObjectProperty {

  public InvoiceHistoryList() {
  }

  /**
   * Accepts any object; this constructor checks neither its type nor null.
   */
  public InvoiceHistoryList(Object value) {
    super(value);
  }
}
