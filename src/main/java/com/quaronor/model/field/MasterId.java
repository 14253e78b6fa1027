package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of the master line that a split basket line belongs to.
 */
public class MasterId extends FieldBase.IntegerProperty {

  public MasterId() {
  }

  /**
   * Primitive int, so the master line number can never be null here.
   */
  public MasterId(int value) {
    super(value);
  }
}
