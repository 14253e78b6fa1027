package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * File extension of a survey report download.
 */
public class IBASurveyFileType extends FieldBase.StringProperty {

  public IBASurveyFileType() {
  }

  public IBASurveyFileType(String value) {
    super(value);
  }
}
