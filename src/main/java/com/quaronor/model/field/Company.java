package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Company name typed on a contact or more-information form.
 */
public class Company extends FieldBase.StringProperty {

  public Company() {
  }

  public Company(String value) {
    super(value);
  }
}
