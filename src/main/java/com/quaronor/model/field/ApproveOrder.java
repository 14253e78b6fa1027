package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the rep approves the pending order.
 */
public class ApproveOrder extends FieldBase.BooleanProperty {

  public ApproveOrder() {
  }

  public ApproveOrder(boolean value) {
    super(value);
  }
}
