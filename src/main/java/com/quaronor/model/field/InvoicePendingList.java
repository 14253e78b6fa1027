package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Invoice batches waiting for the customer.
 */
public class InvoicePendingList extends FieldBase.ObjectProperty {

  public InvoicePendingList() {
  }

  /**
   * Accepts any object; this constructor checks neither its type nor null.
   */
  public InvoicePendingList(Object value) {
    super(value);
  }
}
