package com.quaronor.model.field.survey;

import com.quaronor.core.mvc.FieldBase;

/**
 * Answer to the fourth survey question.
 */
public class SurveyAnswerQuestion4 extends FieldBase.StringProperty {

  public SurveyAnswerQuestion4() {
  }

  public SurveyAnswerQuestion4(String value) {
    super(value);
  }
}
