package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of stacks mandatory in a key-retail audit category.
 */
public class MandatoryStacks extends FieldBase.IntegerProperty {

  public MandatoryStacks() {
  }

  /**
   * Primitive int, so the stack count can never be null here.
   */
  public MandatoryStacks(int value) {
    super(value);
  }
}
