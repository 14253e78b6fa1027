package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a supplier's first contact.
 */
public class ContactName1 extends FieldBase.StringProperty {

  public ContactName1() {
  }

  public ContactName1(String value) {
    super(value);
  }
}
