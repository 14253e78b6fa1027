package com.quaronor.model.segment;

import java.util.List;

/**
 * The product views of a shopping list's items, in the list's order.
 */
public class ShoppingTemplateViewWrapper extends ProductViewWrapper {

  private static final long serialVersionUID = 1L;

  public ShoppingTemplateViewWrapper() {
  }

  public ShoppingTemplateViewWrapper(List<? extends ProductView> products) {
    // The list is copied into the wrapper's own list; the views in it are shared.
    super(products);
  }
}
