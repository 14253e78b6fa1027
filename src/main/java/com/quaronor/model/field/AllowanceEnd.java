/*
 * Typed date field holding the last day of an allowance, as a java.util.Date.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Last day of an allowance.
 */
public class AllowanceEnd extends FieldBase.DateProperty {

  public AllowanceEnd() {
  }

  public AllowanceEnd(Date value) {
    super(value);
  }
}
