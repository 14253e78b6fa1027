package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * A customer's order summary; made by the order service and held for the order list page.
 */
public class OrderSummary implements Serializable {

  private static final long serialVersionUID = 1L;
}
