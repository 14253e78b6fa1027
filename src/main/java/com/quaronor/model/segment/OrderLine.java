package com.quaronor.model.segment;

import com.quaronor.model.field.OrderLineNumber;

/**
 * A line of a saved order: a basket line with its number in the order.
 */
public class OrderLine extends BasketLine {

  private static final long serialVersionUID = 1L;

  /**
   * Starts as an empty field, never null; it is set once the line has its place in an order.
   */
  public OrderLineNumber orderLineNumber = new OrderLineNumber();

  /**
   * A line with an empty product, as read from the order line table
   */
  public OrderLine() {
  }

  /**
   * A line of the given product, with no quantity yet
   */
  public OrderLine(ProductView product) {
    super(product);
  }
}
