package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer has a survey to fill in.
 */
public class SurveyFlag extends FieldBase.BooleanProperty {

  public SurveyFlag() {
  }

  public SurveyFlag(boolean value) {
    super(value);
  }
}
