package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of stacks executed in a key-retail audit category.
 */
public class KRExecutedStacks extends FieldBase.IntegerProperty {

  public KRExecutedStacks() {
  }

  /**
   * Primitive int, so the stack count can never be null here.
   */
  public KRExecutedStacks(int value) {
    super(value);
  }
}
