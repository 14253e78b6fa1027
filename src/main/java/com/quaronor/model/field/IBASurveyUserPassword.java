/*
 * Typed string field holding a survey user's password, on the string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Password of a survey user.
 */
public class IBASurveyUserPassword extends FieldBase.StringProperty {

  public IBASurveyUserPassword() {
  }

  public IBASurveyUserPassword(String value) {
    super(value);
  }
}
