/*
 * Typed string field holding a survey report's identifier, on the string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a survey report.
 */
public class IBASurveyReportId extends FieldBase.StringProperty {

  public IBASurveyReportId() {
  }

  public IBASurveyReportId(String value) {
    super(value);
  }
}
