package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of single units ordered.
 */
public class OrderUnitQty extends FieldBase.IntegerProperty {

  public OrderUnitQty() {
  }

  public OrderUnitQty(int value) {
    super(value);
  }
}
