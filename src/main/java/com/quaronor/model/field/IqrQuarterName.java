package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a rewards quarter, such as "Q1 2024".
 */
public class IqrQuarterName extends FieldBase.StringProperty {

  public IqrQuarterName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public IqrQuarterName(String value) {
    super(value);
  }
}
