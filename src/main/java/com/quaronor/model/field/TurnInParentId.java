package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Web order number of the turn-in order that an order was split from.
 */
public class TurnInParentId extends FieldBase.IntegerProperty {

  public TurnInParentId() {
  }

  /**
   * Holds the same web order number as the parent order's WebOrderId.
   */
  public TurnInParentId(int value) {
    super(value);
  }
}
