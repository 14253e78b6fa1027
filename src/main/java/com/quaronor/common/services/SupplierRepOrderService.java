package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.TurnInParentId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Creates the turn-in orders supplier reps take for retailers, and finds, approves and cancels
 * them.
 */
public class SupplierRepOrderService {

  /** The turn-in orders that meet the condition that follows */
  private static final String ORDERS = "SELECT * FROM ORDERHEADER WHERE ORDERSOURCE = 'REP' AND ";

  /**
   * The order id breaks ties between orders created at the same moment, so the order is stable.
   */
  private static final String NEWEST_FIRST = " ORDER BY CREATEDDATE DESC, WEBORDERID DESC";

  /** An order line that used an advertising booking, with its order (CUSTOMER_ADVERT_HISTORY) */
  public static class AdHistory {
    public int webOrderId;
    public Date createdDate;
    public int bookingId;
    public String bookingDescription;
    public String adType;
    public String productId;
    public String productDescription;
    public int ctnQty;
    public int unitQty;
    public String supplierRepId;
  }

  /**
   * Creates the service.
   */
  public SupplierRepOrderService() {
  }

  /**
   * Save one turn-in order (header and lines) from the basket ("B" bonus, "O" price override, "T" turn-in),
   * linked to parent trnParentId: a head-office rep's order is placed, another rep's waits for head office's
   * approval.
   */
  public OrderHeader createOrder(Basket basket, SupplierRep supplierRep, String orderType, int trnParentId)
      throws MetException {
    // OrderService creates the order and its lines first; the header is then rewritten as a rep
    // turn-in.
    OrderHeader order = new OrderService().createOrderWithAdHistory(basket, orderType, trnParentId,
        supplierRep.getSupplierRepKey().supplierRepId.internalValue());
    boolean headOffice = supplierRep.headOfficeFlag.internalValue();
    // A head-office order is placed (TIOH, P) and approved now by this rep. Any other order waits
    // as TIOR, U, with no approver. CASE with no ELSE leaves APPROVEDDATE null then.
    DataAccess.update("UPDATE ORDERHEADER SET ORDERSOURCE = 'REP', TURNINSOURCE = ?, ORDERSTATUS = ?, SUPPLIERID = ?,"
        + " REFSUPPLIERREPID = ?, SUPPREPSTATEID = ?, APPROVEDBYREPID = ?, APPROVEDDATE = CASE WHEN ? THEN"
        + " LOCALTIMESTAMP END WHERE WEBORDERID = ?", headOffice ? "TIOH" : "TIOR", headOffice ? "P" : "U",
        supplierRep.supplierId, basket.refSupplierRepId.getAsText(), basket.suppRepStateId.getAsText(),
        headOffice ? supplierRep.getSupplierRepKey().supplierRepId : null, headOffice, order.getOrderKey().webOrderId);
    // Reloaded so the returned header shows the values just written.
    return findOrder(order.getOrderKey().webOrderId);
  }

  /**
   * Load an order header (an OrderView without lines), or return null.
   */
  public OrderHeader findOrder(WebOrderId webOrderId) throws MetException {
    return DataAccess.queryOne(OrderView.class, "SELECT * FROM ORDERHEADER WHERE WEBORDERID = ?", webOrderId);
  }

  /**
   * Load an order with its lines for the rep's view.
   */
  public OrderHeader findViewOrderForRep(WebOrderId webOrderId) throws MetException {
    return new OrderService().findViewOrder(webOrderId);
  }

  /**
   * Return the unapproved orders (OrderHeader) of one split group.
   */
  public ArrayList findUnapprovedOrdersByTrnParentId(TurnInParentId trnParentId) throws MetException {
    // Ascending order id within the split group.
    return new ArrayList<OrderHeader>(DataAccess.query(OrderView.class, ORDERS + "ORDERSTATUS = 'U' AND TRNPARENTID = ?"
        + " ORDER BY WEBORDERID", trnParentId));
  }

  /**
   * Return the supplier's turn-in orders waiting for head-office approval, or null.
   */
  public ArrayList findAllUnapprovedOrdersForSupplier(Supplier supplier) throws MetException {
    return new ArrayList<OrderHeader>(DataAccess.query(OrderView.class, ORDERS + "ORDERSTATUS = 'U' AND SUPPLIERID = ?"
        + " AND SUPPREPSTATEID = ?" + NEWEST_FIRST, supplier.getSupplierKey().supplierId,
        supplier.getSupplierKey().stateId));
  }

  /**
   * Return the rep's turn-in orders.
   */
  public List findAllOrdersForSupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId)
      throws MetException {
    // Parameters follow the placeholders: rep, state, then pillar.
    return DataAccess.query(OrderView.class, ORDERS + "SUPPLIERREPID = ? AND SUPPREPSTATEID = ? AND PILLARID = ?"
        + NEWEST_FIRST, supplierRepId, stateId, pillarId);
  }

  /**
   * Return the orders of all the supplier's reps (of the last 30 days when recentOnly).
   */
  public OrderSummary findRecentOrdersForSupplier(Supplier supplier, boolean recentOnly) throws MetException {
    // Counted back 30 days from the current moment, not from midnight; the comparison is strict.
    return summary("SUPPLIERID = ? AND SUPPREPSTATEID = ?" + (recentOnly ? " AND CREATEDDATE > DATEADD('DAY', -30,"
        + " LOCALTIMESTAMP)" : ""), supplier.getSupplierKey().supplierId, supplier.getSupplierKey().stateId);
  }

  /**
   * Return the rep's order history.
   */
  public OrderSummary findSupplierRepOrderSummary(SupplierRep supplierRep) throws MetException {
    return summary("SUPPLIERREPID = ? AND SUPPREPSTATEID = ?", supplierRep.getSupplierRepKey().supplierRepId,
        supplierRep.getSupplierRepKey().stateId);
  }

  /**
   * Return the rep's orders for one customer.
   */
  public OrderSummary findSupplierRepCustomerOrderSummary(SupplierRep supplierRep, Customer customer)
      throws MetException {
    return summary("SUPPLIERREPID = ? AND SUPPREPSTATEID = ? AND PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?",
        supplierRep.getSupplierRepKey().supplierRepId, supplierRep.getSupplierRepKey().stateId,
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
  }

  /**
   * Return the number of orders the rep has placed.
   */
  public int findSupplierOrderCount(SupplierRepId supplierRepId, StateId stateId) throws MetException {
    // Counts orders in every status, including unapproved and cancelled ones.
    return DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM ORDERHEADER WHERE ORDERSOURCE = 'REP'"
        + " AND SUPPLIERREPID = ? AND SUPPREPSTATEID = ?", supplierRepId, stateId);
  }

  /**
   * Approve (true) or cancel (false) a turn-in order waiting for approval, recording the rep who did it.
   */
  public void processTurnInOrder(WebOrderId webOrderId, boolean approve, SupplierRep supplierRep)
      throws MetException {
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    // Only an order still at U changes, so an order already approved or cancelled is left as it
    // was. A cancel records the rep but leaves APPROVEDDATE null.
    int changed = DataAccess.update("UPDATE ORDERHEADER SET ORDERSTATUS = ?, UPDATEDDATE = LOCALTIMESTAMP,"
        + " APPROVEDBYREPID = ?, APPROVEDDATE = CASE WHEN ? THEN LOCALTIMESTAMP END WHERE WEBORDERID = ?"
        + " AND ORDERSTATUS = 'U'", approve ? "P" : "C", key.supplierRepId, approve, webOrderId);
    // Zero rows changed means the order was not waiting for approval or does not exist.
    Log.info(this, "Turn-in order " + webOrderId + (changed == 0 ? " left as it was by rep " : approve
        ? " approved by rep " : " cancelled by rep ") + key.supplierRepId);
  }

  /**
   * Return the customer's order lines that used an advertising booking, newest first.
   */
  public List<AdHistory> findCustomerAdHistory(Customer customer) throws MetException {
    // Only lines with a booking id above 0. The booking's ad type wins over the line's own. The
    // LEFT JOINs keep lines whose booking or product row is missing, with a null description.
    return DataAccess.query(AdHistory.class, "SELECT o.WEBORDERID, o.CREATEDDATE, o.SUPPLIERREPID, l.BOOKINGID,"
        + " l.PRODUCTID, l.CTNQTY, l.UNITQTY, COALESCE(b.ADTYPE, l.ADTYPE) AS ADTYPE, b.BOOKINGDESCRIPTION,"
        + " p.PRODUCTDESCRIPTION FROM ORDERLINE l JOIN ORDERHEADER o ON o.WEBORDERID = l.WEBORDERID"
        + " LEFT JOIN ADBOOKING b ON b.BOOKINGID = l.BOOKINGID LEFT JOIN PRODUCT p ON p.PILLARID = o.PILLARID"
        + " AND p.STATEID = o.STATEID AND p.PRODUCTID = l.PRODUCTID WHERE o.PILLARID = ? AND o.STATEID = ?"
        + " AND o.CUSTOMERID = ? AND l.BOOKINGID > 0 ORDER BY o.CREATEDDATE DESC, o.WEBORDERID DESC",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
  }

  /**
   * @return the turn-in orders of the condition, newest first, without their lines
   */
  private static OrderSummary summary(String condition, Object... params) throws MetException {
    OrderSummary summary = new OrderSummary();
    // Headers only; the lines are not loaded.
    summary.orders = new ArrayList<OrderHeader>(DataAccess.query(OrderView.class, ORDERS + condition + NEWEST_FIRST,
        params));
    return summary;
  }
}
