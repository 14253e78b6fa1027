package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of a line within an order.
 */
public class OrderLineNumber extends FieldBase.IntegerProperty {

  public OrderLineNumber() {
  }

  /**
   * Primitive int, so the line number can never be null, only a number.
   */
  public OrderLineNumber(int value) {
    super(value);
  }
}
