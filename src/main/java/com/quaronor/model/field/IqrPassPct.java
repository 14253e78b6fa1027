package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Promotion rating a store needs to pass in a rewards quarter, in whole percent.
 */
public class IqrPassPct extends FieldBase.IntegerProperty {

  public IqrPassPct() {
  }

  /**
   * Primitive int, so the percentage can never be null, only a number.
   */
  public IqrPassPct(int value) {
    super(value);
  }
}
