package com.quaronor.model.segment;

import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ShoppingItemNumber;

/**
 * A shopping list item: the view of its product, priced for the customer, with the item's number
 * and, when asked for, its saved quantities.
 */
public class ShoppingItemView extends ProductView {

  private static final long serialVersionUID = 1L;

  /**
   * These fields start as empty field objects, never null. The constructor does not fill them from
   * the given view.
   */
  public ShoppingItemNumber shoppingItemNumber = new ShoppingItemNumber();
  public OrderCtnQty ctnQty = new OrderCtnQty();
  public OrderUnitQty unitQty = new OrderUnitQty();

  public ShoppingItemView(ProductView product) {
    // Only the ProductView part comes from the given view; the item number and quantities stay
    // empty.
    super(product);
  }
}
