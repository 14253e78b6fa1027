package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Last day of a rewards quarter.
 */
public class IqrEndDate extends FieldBase.DateProperty {

  public IqrEndDate() {
  }

  /**
   * The Date goes straight to the base class; no null check here.
   */
  public IqrEndDate(Date value) {
    super(value);
  }
}
