package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether an audited product is in the coolroom.
 */
public class KRFlagInCoolroom extends FieldBase.BooleanProperty {

  public KRFlagInCoolroom() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagInCoolroom(boolean value) {
    super(value);
  }
}
