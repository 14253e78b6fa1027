package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the captcha answer on the contact form was correct.
 */
public class CaptchaFlag extends FieldBase.BooleanProperty {

  public CaptchaFlag() {
  }

  /**
   * Records the result of checking the typed Answer.
   */
  public CaptchaFlag(boolean value) {
    super(value);
  }
}
