/*
 * Typed date field holding the first day of an allowance, as a java.util.Date.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * First day of an allowance.
 */
public class AllowanceStart extends FieldBase.DateProperty {

  public AllowanceStart() {
  }

  public AllowanceStart(Date value) {
    super(value);
  }
}
