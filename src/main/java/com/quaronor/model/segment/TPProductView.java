package com.quaronor.model.segment;

import com.quaronor.model.field.Point;

/**
 * A product that earns trade points, priced for the customer, with the points a carton earns.
 */
public class TPProductView extends ProductView {

  private static final long serialVersionUID = 1L;

  /**
   * Starts as an empty Point, never null; the constructor does not set it.
   */
  public Point point = new Point();

  public TPProductView(ProductView product) {
    super(product);
  }
}
