/*
 * An integer field type; Basket keeps one as orderId, left empty for a new order.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Web order number.
 */
public class WebOrderId extends FieldBase.IntegerProperty {

  public WebOrderId() {
  }

  public WebOrderId(int value) {
    super(value);
  }
}
