package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether an audited product is in the correct position.
 */
public class KRFlagCorrectPosition extends FieldBase.BooleanProperty {

  public KRFlagCorrectPosition() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagCorrectPosition(boolean value) {
    super(value);
  }
}
