package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * E-mail address of the customer's accounts receivable contact.
 */
public class EmailAR extends FieldBase.StringProperty {

  public EmailAR() {
  }

  public EmailAR(String value) {
    super(value);
  }
}
