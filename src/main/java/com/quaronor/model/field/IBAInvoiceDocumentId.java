/*
 * Typed string field holding the identifier of one invoice document, on the string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of one invoice document.
 */
public class IBAInvoiceDocumentId extends FieldBase.StringProperty {

  public IBAInvoiceDocumentId() {
  }

  public IBAInvoiceDocumentId(String value) {
    super(value);
  }
}
