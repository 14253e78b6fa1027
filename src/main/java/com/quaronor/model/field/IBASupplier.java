package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier takes part in the rewards programme.
 */
public class IBASupplier extends FieldBase.BooleanProperty {

  public IBASupplier() {
  }

  public IBASupplier(boolean value) {
    super(value);
  }
}
