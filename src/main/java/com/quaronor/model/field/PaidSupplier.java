package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier pays for top-seller listings.
 */
public class PaidSupplier extends FieldBase.BooleanProperty {

  public PaidSupplier() {
  }

  public PaidSupplier(boolean value) {
    super(value);
  }
}
