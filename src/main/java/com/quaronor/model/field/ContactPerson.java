package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Contact person given when a customer registers.
 */
public class ContactPerson extends FieldBase.StringProperty {

  public ContactPerson() {
  }

  public ContactPerson(String value) {
    super(value);
  }
}
