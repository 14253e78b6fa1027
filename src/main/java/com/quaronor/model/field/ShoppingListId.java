package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a shopping list.
 */
public class ShoppingListId extends FieldBase.IntegerProperty {

  public ShoppingListId() {
  }

  public ShoppingListId(int value) {
    super(value);
  }
}
