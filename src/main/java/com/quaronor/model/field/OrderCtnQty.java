/*
 * Integer field type for ordered carton counts, made with no argument or from a value.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of cartons ordered.
 */
public class OrderCtnQty extends FieldBase.IntegerProperty {

  public OrderCtnQty() {
  }

  public OrderCtnQty(int value) {
    super(value);
  }
}
