/*
 * A shopping-list row holding only a name; without a key, each instance equals only itself.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.Name;

/**
 * A customer's named shopping list.
 */
public class ShoppingList extends RowBase {

  private static final long serialVersionUID = 1L;

  public Name name = new Name();

  public ShoppingList() {
  }
}
