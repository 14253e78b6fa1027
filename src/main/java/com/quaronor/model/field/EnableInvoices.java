package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer asks for invoices to be enabled.
 */
public class EnableInvoices extends FieldBase.BooleanProperty {

  public EnableInvoices() {
  }

  /**
   * Holds the customer's request to enable invoices.
   */
  public EnableInvoices(boolean value) {
    super(value);
  }
}
