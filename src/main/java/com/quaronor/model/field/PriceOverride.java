package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Price entered by a rep in place of the list price, in cents.
 */
public class PriceOverride extends FieldBase.IntegerProperty {

  public PriceOverride() {
  }

  /**
   * Holds cents but is not a Price, so Price's dollar text form does not apply.
   */
  public PriceOverride(int value) {
    super(value);
  }
}
