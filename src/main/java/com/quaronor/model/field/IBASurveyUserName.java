package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * User name of a survey user.
 */
public class IBASurveyUserName extends FieldBase.StringProperty {

  public IBASurveyUserName() {
  }

  public IBASurveyUserName(String value) {
    super(value);
  }
}
