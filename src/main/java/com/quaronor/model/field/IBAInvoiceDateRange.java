package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Days back from today to search invoices for, such as "-7".
 */
public class IBAInvoiceDateRange extends FieldBase.StringProperty {

  public IBAInvoiceDateRange() {
  }

  /**
   * Kept as signed text: "-7" reaches back seven days from today.
   */
  public IBAInvoiceDateRange(String value) {
    super(value);
  }
}
