package com.quaronor.model.field.survey;

import com.quaronor.core.mvc.FieldBase;

/**
 * One of the answers chosen for the second survey question.
 */
public class SurveyAnswerQuestion2 extends FieldBase.StringProperty {

  public SurveyAnswerQuestion2() {
  }

  /**
   * Holds one choice; each further choice needs its own instance.
   */
  public SurveyAnswerQuestion2(String value) {
    super(value);
  }
}
