package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Last day to dispute the ratings of a rewards quarter.
 */
public class IqrDisputeEndDate extends FieldBase.DateProperty {

  public IqrDisputeEndDate() {
  }

  /**
   * The Date goes straight to the base class; no null check here.
   */
  public IqrDisputeEndDate(Date value) {
    super(value);
  }
}
