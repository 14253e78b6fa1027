package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier is alerted about the order.
 */
public class IsAlertSupplier extends FieldBase.BooleanProperty {

  public IsAlertSupplier() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsAlertSupplier(boolean value) {
    super(value);
  }
}
