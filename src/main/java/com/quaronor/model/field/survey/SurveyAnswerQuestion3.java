package com.quaronor.model.field.survey;

import com.quaronor.core.mvc.FieldBase;

/**
 * One of the answers chosen for the third survey question.
 */
public class SurveyAnswerQuestion3 extends FieldBase.StringProperty {

  public SurveyAnswerQuestion3() {
  }

  /**
   * Holds one choice; each further choice needs its own instance.
   */
  public SurveyAnswerQuestion3(String value) {
    super(value);
  }
}
