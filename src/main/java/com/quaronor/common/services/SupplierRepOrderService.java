package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.TurnInParentId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the turn-in orders supplier reps take for retailers, and finds, approves and cancels
 * them.
 */
public class SupplierRepOrderService {

  /**
   * Creates the service.
   */
  public SupplierRepOrderService() {
  }

  /**
   * Save one turn-in order (header and lines) from the basket ("B" bonus, "O" price override, "T" turn-in),
   * linked to parent trnParentId.
   */
  public OrderHeader createOrder(Basket basket, SupplierRep supplierRep, String orderType, int trnParentId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.createOrder");
  }

  /**
   * Load an order header, or return null.
   */
  public OrderHeader findOrder(WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findOrder");
  }

  /**
   * Load an order with its lines for the rep's view.
   */
  public OrderHeader findViewOrderForRep(WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findViewOrderForRep");
  }

  /**
   * Return the unapproved orders (OrderHeader) of one split group.
   */
  public ArrayList findUnapprovedOrdersByTrnParentId(TurnInParentId trnParentId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findUnapprovedOrdersByTrnParentId");
  }

  /**
   * Return the supplier's turn-in orders waiting for head-office approval, or null.
   */
  public ArrayList findAllUnapprovedOrdersForSupplier(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findAllUnapprovedOrdersForSupplier");
  }

  /**
   * Return the rep's turn-in orders.
   */
  public List findAllOrdersForSupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findAllOrdersForSupplierRep");
  }

  /**
   * Return the recent orders of all the supplier's reps.
   */
  public OrderSummary findRecentOrdersForSupplier(Supplier supplier, boolean recentOnly) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findRecentOrdersForSupplier");
  }

  /**
   * Return the rep's order history.
   */
  public OrderSummary findSupplierRepOrderSummary(SupplierRep supplierRep) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findSupplierRepOrderSummary");
  }

  /**
   * Return the rep's orders for one customer.
   */
  public OrderSummary findSupplierRepCustomerOrderSummary(SupplierRep supplierRep, Customer customer)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findSupplierRepCustomerOrderSummary");
  }

  /**
   * Return the number of orders the rep has placed.
   */
  public int findSupplierOrderCount(SupplierRepId supplierRepId, StateId stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.findSupplierOrderCount");
  }

  /**
   * Approve (true) or cancel (false) a pending turn-in order, recording the rep who did it.
   */
  public void processTurnInOrder(WebOrderId webOrderId, boolean approve, SupplierRep supplierRep)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepOrderService.processTurnInOrder");
  }
}
