package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the customer's major group.
 */
public class MajorGroupName extends FieldBase.StringProperty {

  public MajorGroupName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public MajorGroupName(String value) {
    super(value);
  }
}
