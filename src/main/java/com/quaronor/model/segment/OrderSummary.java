package com.quaronor.model.segment;

import com.quaronor.model.segment.db.OrderHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer's order summary; made by the order service and held for the order list page.
 */
public class OrderSummary implements Serializable {

  /**
   * Change this if the fields change incompatibly, since summaries may be held in serialized form.
   */
  private static final long serialVersionUID = 1L;

  /** The customer's orders, newest first */
  public List<OrderHeader> orders = new ArrayList<OrderHeader>();
}
