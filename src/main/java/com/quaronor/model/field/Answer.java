package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Answer typed for the captcha on the contact form.
 */
public class Answer extends FieldBase.StringProperty {

  public Answer() {
  }

  /**
   * Holds the text as typed; whether it was correct is kept apart in CaptchaFlag.
   */
  public Answer(String value) {
    super(value);
  }
}
