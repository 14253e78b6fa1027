package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer completed the point-of-sale survey.
 */
public class SurveyCompleteFlag extends FieldBase.BooleanProperty {

  public SurveyCompleteFlag() {
  }

  public SurveyCompleteFlag(boolean value) {
    super(value);
  }
}
