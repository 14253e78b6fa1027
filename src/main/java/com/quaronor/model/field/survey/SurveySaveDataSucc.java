package com.quaronor.model.field.survey;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the survey answers were saved, "true" or "false".
 */
public class SurveySaveDataSucc extends FieldBase.StringProperty {

  public SurveySaveDataSucc() {
  }

  /**
   * This is text, so compare it with "true"; it is not a BooleanProperty.
   */
  public SurveySaveDataSucc(String value) {
    super(value);
  }
}
