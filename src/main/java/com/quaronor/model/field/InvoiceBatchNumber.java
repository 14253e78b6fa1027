package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of an invoice batch in the customer's mailbox.
 */
public class InvoiceBatchNumber extends FieldBase.StringProperty {

  public InvoiceBatchNumber() {
  }

  /**
   * Held as text, although called a number.
   */
  public InvoiceBatchNumber(String value) {
    super(value);
  }
}
