package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of an item within a shopping list.
 */
public class ShoppingItemNumber extends FieldBase.IntegerProperty {

  public ShoppingItemNumber() {
  }

  public ShoppingItemNumber(int value) {
    super(value);
  }
}
