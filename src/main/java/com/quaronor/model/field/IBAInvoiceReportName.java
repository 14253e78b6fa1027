package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of an invoice report, used in the download file name.
 */
public class IBAInvoiceReportName extends FieldBase.StringProperty {

  public IBAInvoiceReportName() {
  }

  public IBAInvoiceReportName(String value) {
    super(value);
  }
}
