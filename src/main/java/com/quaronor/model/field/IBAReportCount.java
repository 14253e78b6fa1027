package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of rewards reports available to the customer.
 */
public class IBAReportCount extends FieldBase.IntegerProperty {

  public IBAReportCount() {
  }

  public IBAReportCount(int value) {
    super(value);
  }
}
