package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of an invoice report type, such as "CREDITINV" or "ACCTSTATEMENT".
 */
public class IBAInvoiceReportId extends FieldBase.StringProperty {

  public IBAInvoiceReportId() {
  }

  public IBAInvoiceReportId(String value) {
    super(value);
  }
}
