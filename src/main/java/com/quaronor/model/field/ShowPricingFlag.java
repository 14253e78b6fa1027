package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether prices are shown to the customer.
 */
public class ShowPricingFlag extends FieldBase.BooleanProperty {

  public ShowPricingFlag() {
  }

  public ShowPricingFlag(boolean value) {
    super(value);
  }
}
