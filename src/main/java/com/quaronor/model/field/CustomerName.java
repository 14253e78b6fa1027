/*
 * Typed string field holding a customer's name, on the string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a customer.
 */
public class CustomerName extends FieldBase.StringProperty {

  public CustomerName() {
  }

  public CustomerName(String value) {
    super(value);
  }
}
