package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a customer's orders from the basket and finds, approves, cancels and archives them.
 */
public class OrderService {

  /**
   * Creates the service.
   */
  public OrderService() {
  }

  /**
   * Save an order from the ad-booked lines of one supplier ("B" bonus, "O" price override, "T" turn-in),
   * record the ad-booking history and link it to parent trnParentId.
   */
  public OrderHeader createOrderWithAdHistory(Basket basket, String orderType, int trnParentId,
      String supplierRepId) throws MetException {
    throw new UnsupportedOperationException("OrderService.createOrderWithAdHistory");
  }

  /**
   * Save the retail (not ad-booked) order of the basket, linked to parent trnParentId.
   */
  public OrderHeader createOrder(Basket basket, int trnParentId) throws MetException {
    throw new UnsupportedOperationException("OrderService.createOrder");
  }

  /**
   * Add the basket's substitution lines to the existing order basket.orderId.
   */
  public OrderHeader createOrder(Basket basket) throws MetException {
    throw new UnsupportedOperationException("OrderService.createOrder");
  }

  /**
   * Save a retail order from an uploaded order file.
   */
  public OrderHeader createOrderExternal(Basket basket, int trnParentId, boolean turnInOrderApproved)
      throws MetException {
    throw new UnsupportedOperationException("OrderService.createOrderExternal");
  }

  /**
   * Delete the given lines (OrderLineNumber) from the order.
   */
  public void deleteOrderLines(WebOrderId webOrderId, List lineNumbers) throws MetException {
    throw new UnsupportedOperationException("OrderService.deleteOrderLines");
  }

  /**
   * Load an order header, or return null.
   */
  public OrderHeader findOrder(WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("OrderService.findOrder");
  }

  /**
   * Load an order with its lines for display.
   */
  public OrderHeader findViewOrder(WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("OrderService.findViewOrder");
  }

  /**
   * Load an order with its lines for display, only when it belongs to the customer.
   */
  public OrderHeader findViewOrder(Customer customer, WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("OrderService.findViewOrder");
  }

  /**
   * Return the customer's order summary (recent orders and history).
   */
  public OrderSummary findCustomerOrderSummary(Customer customer) throws MetException {
    OrderSummary summary = new OrderSummary();
    summary.orders = DataAccess.query(OrderHeader.class, "SELECT * FROM ORDERHEADER WHERE PILLARID = ? AND STATEID = ?"
        + " AND CUSTOMERID = ? AND ORDERSTATUS NOT IN ('W', 'X') ORDER BY CREATEDDATE DESC, WEBORDERID DESC",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
    return summary;
  }

  /**
   * Return the customer's unapproved web-services orders.
   */
  public ArrayList findCustomerOrderApprovalPending(Customer customer, boolean isRetailSession)
      throws MetException {
    return new ArrayList<OrderHeader>(DataAccess.query(OrderHeader.class, "SELECT * FROM ORDERHEADER WHERE PILLARID = ?"
        + " AND STATEID = ? AND CUSTOMERID = ? AND ORDERSTATUS = 'W' ORDER BY CREATEDDATE DESC, WEBORDERID DESC",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId));
  }

  /**
   * Say whether the customer has unapproved web-services orders.
   */
  public boolean findPendingOrders(Customer customer) throws MetException {
    return !findCustomerOrderApprovalPending(customer, true).isEmpty();
  }

  /**
   * Approve (true) or cancel (false) a pending web-services order.
   */
  public void processWSEOrder(WebOrderId webOrderId, boolean approve) throws MetException {
    throw new UnsupportedOperationException("OrderService.processWSEOrder");
  }

  /**
   * Mark a pending web-services order archived after it was moved to the basket.
   */
  public void archiveWSEOrder(WebOrderId webOrderId) throws MetException {
    throw new UnsupportedOperationException("OrderService.archiveWSEOrder");
  }
}
