package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name under which a report-to-web document is shown and saved.
 */
public class ReportDisplayName extends FieldBase.StringProperty {

  public ReportDisplayName() {
  }

  public ReportDisplayName(String value) {
    super(value);
  }
}
