package com.quaronor.model.field.survey;

import com.quaronor.core.mvc.FieldBase;

/**
 * Answer to the first survey question.
 */
public class SurveyAnswerQuestion1 extends FieldBase.StringProperty {

  public SurveyAnswerQuestion1() {
  }

  public SurveyAnswerQuestion1(String value) {
    super(value);
  }
}
