package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Version number of a survey report.
 */
public class IBASurveyReportVersionNo extends FieldBase.IntegerProperty {

  public IBASurveyReportVersionNo() {
  }

  public IBASurveyReportVersionNo(int value) {
    super(value);
  }
}
