package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * E-mail address of a survey user.
 */
public class IBASurveyEmail extends FieldBase.StringProperty {

  public IBASurveyEmail() {
  }

  public IBASurveyEmail(String value) {
    super(value);
  }
}
