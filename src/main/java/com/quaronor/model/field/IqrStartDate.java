package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * First day of a rewards quarter.
 */
public class IqrStartDate extends FieldBase.DateProperty {

  public IqrStartDate() {
  }

  /**
   * The Date goes straight to the base class; no null check here.
   */
  public IqrStartDate(Date value) {
    super(value);
  }
}
