package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a rewards report.
 */
public class IBAReportName extends FieldBase.StringProperty {

  public IBAReportName() {
  }

  public IBAReportName(String value) {
    super(value);
  }
}
