package com.quaronor.model.segment;

import com.quaronor.model.field.Source;
import com.quaronor.model.field.SpecialInstructions;
import com.quaronor.model.segment.db.OrderHeader;

/**
 * A saved order for display: its header, its status (ORDERSTATUS), its special instructions and its
 * lines (OrderLine, when loaded), the lines the warehouse could not supply among the basket's
 * unavailable lines.
 */
public class OrderView extends OrderHeader {

  private static final long serialVersionUID = 1L;

  public Source orderStatus = new Source();
  public SpecialInstructions specialInstructions = new SpecialInstructions();
  /**
   * Null until the lines are loaded. The other fields start as empty values, so only this one
   * needs a null check.
   */
  public Basket basket;

  public OrderView() {
  }
}
