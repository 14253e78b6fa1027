package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a supplier's second contact.
 */
public class ContactName2 extends FieldBase.StringProperty {

  public ContactName2() {
  }

  public ContactName2(String value) {
    super(value);
  }
}
