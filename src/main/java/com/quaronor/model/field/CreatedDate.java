/*
 * Typed date field recording when an order was created, held as a java.util.Date.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * When an order was created.
 */
public class CreatedDate extends FieldBase.DateProperty {

  public CreatedDate() {
  }

  public CreatedDate(Date value) {
    super(value);
  }
}
