package com.quaronor.common.services;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.OrderLine;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.util.system.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates a customer's orders from the basket and finds, approves, cancels and archives them.
 */
public class OrderService {

  /** The statuses of order lines the warehouse could not supply */
  private static final List<String> UNAVAILABLE = Arrays.asList(OrderLineStatus.OUT_OF_STOCK.internalValue(),
      OrderLineStatus.NOT_IN_RANGE.internalValue(), OrderLineStatus.NOT_AVAILABLE.internalValue(),
      OrderLineStatus.CANCELLED.internalValue());

  /** BasketLine's fields, each stored in the ORDERLINE column of its name */
  private static final List<Field> LINE_FIELDS = new ArrayList<Field>();

  /**
   * Both queries in findViewOrder use this clause, so they share the same inner joins and the same
   * ORDER BY. Row i of the product query is therefore the product of row i of the line query. A
   * line whose product, item type or sub-commodity row is missing drops out of both queries alike.
   */
  private static final String LINES = " FROM ORDERLINE l JOIN ORDERHEADER o ON o.WEBORDERID = l.WEBORDERID"
      + " JOIN PRODUCT p ON p.PILLARID = o.PILLARID AND p.STATEID = o.STATEID AND p.PRODUCTID = l.PRODUCTID"
      + " JOIN ITEMTYPE it ON it.ITEMTYPEID = p.ITEMTYPEID"
      + " JOIN SUBCOMMODITY sc ON sc.ITEMTYPEID = p.ITEMTYPEID AND sc.SUBCOMMODITYID = p.SUBCOMMODITYID"
      + " WHERE l.WEBORDERID = ? ORDER BY l.ORDERLINENUMBER";

  static {
    // Only public fields are returned, inherited ones included. The order is unspecified, but
    // saveLines walks this one list for both columns and values, so the two always match.
    for (Field field : BasketLine.class.getFields()) {
      // Static fields and fields that are not FieldBase never become columns. Each kept field is
      // stored in the ORDERLINE column named after it in upper case.
      if (!Modifier.isStatic(field.getModifiers()) && FieldBase.class.isAssignableFrom(field.getType())) {
        LINE_FIELDS.add(field);
      }
    }
  }

  /**
   * Creates the service.
   */
  public OrderService() {
  }

  /**
   * Save an order from the ad-booked lines of one supplier ("B" bonus, "O" price override, "T" turn-in),
   * record the ad-booking history and link it to parent trnParentId (the order is its own parent when
   * that is unset).
   */
  public OrderHeader createOrderWithAdHistory(Basket basket, String orderType, int trnParentId,
      String supplierRepId) throws MetException {
    // The header and lines are inserted first, because each history row needs the new order id and
    // its line's number.
    OrderHeader order = save(basket, "WEB", orderType, supplierRepId, trnParentId);
    Customer.CustomerPK key = basket.getCustomer().getCustomerKey();
    List<BasketLine> lines = lines(basket);
    // Index i matches line number i + 1 only because save numbers lines from 1 over the same
    // lines(basket) list, in the same order.
    for (int i = 0; i < lines.size(); i++) {
      BasketLine line = lines.get(i);
      // Only lines that carry a booking (id above 0) get a history row.
      if (line.bookingId.internalValue() > 0) {
        DataAccess.update("INSERT INTO ADHISTORY (WEBORDERID, ORDERLINENUMBER, BOOKINGID, ADLINENUMBER, PRODUCTID,"
            + " PILLARID, STATEID, CUSTOMERID, SUPPLIERREPID, CTNQTY, UNITQTY) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            order.getOrderKey().webOrderId, i + 1, line.bookingId, line.adLineNumber, line.getProductId(), key.pillarId,
            key.stateId, key.customerId, supplierRepId, line.ctnQty.internalValue(), line.unitQty.internalValue());
      }
    }
    return order;
  }

  /**
   * Save the retail (not ad-booked) order of the basket, linked to parent trnParentId (the order is
   * its own parent when that is unset).
   */
  public OrderHeader createOrder(Basket basket, int trnParentId) throws MetException {
    return save(basket, "WEB", "", "", trnParentId);
  }

  /**
   * Add the basket's substitution lines to the existing order basket.orderId.
   */
  public OrderHeader createOrder(Basket basket) throws MetException {
    Integer last = DataAccess.queryOne(Integer.class, "SELECT MAX(ORDERLINENUMBER) FROM ORDERLINE WHERE WEBORDERID = ?",
        basket.orderId);
    saveLines(basket.orderId.internalValue(), lines(basket), last == null ? 1 : last + 1);
    DataAccess.update("UPDATE ORDERHEADER SET UPDATEDDATE = LOCALTIMESTAMP WHERE WEBORDERID = ?", basket.orderId);
    return findOrder(basket.orderId);
  }

  /**
   * Save a retail order from an uploaded order file.
   */
  public OrderHeader createOrderExternal(Basket basket, int trnParentId, boolean turnInOrderApproved)
      throws MetException {
    return save(basket, "EXT", "", "", trnParentId);
  }

  /**
   * Delete the given lines (OrderLineNumber) from the order.
   */
  public void deleteOrderLines(WebOrderId webOrderId, List lineNumbers) throws MetException {
    // Lines are deleted one at a time, and a number not in the order deletes nothing. The header's
    // UPDATEDDATE is touched even when the list is empty.
    for (Object lineNumber : lineNumbers) {
      DataAccess.update("DELETE FROM ORDERLINE WHERE WEBORDERID = ? AND ORDERLINENUMBER = ?", webOrderId, lineNumber);
    }
    DataAccess.update("UPDATE ORDERHEADER SET UPDATEDDATE = LOCALTIMESTAMP WHERE WEBORDERID = ?", webOrderId);
  }

  /**
   * Load an order header, or return null.
   */
  public OrderHeader findOrder(WebOrderId webOrderId) throws MetException {
    return DataAccess.queryOne(OrderHeader.class, "SELECT * FROM ORDERHEADER WHERE WEBORDERID = ?", webOrderId);
  }

  /**
   * Load an order with its lines for display (an OrderView), or return null.
   */
  public OrderHeader findViewOrder(WebOrderId webOrderId) throws MetException {
    // The header is read as an OrderView so it can carry the basket of lines.
    OrderView order = DataAccess.queryOne(OrderView.class, "SELECT * FROM ORDERHEADER WHERE WEBORDERID = ?", webOrderId);
    if (order == null) {
      return null;
    }
    order.basket = new Basket(new Customer(order.pillarId, order.customerId, order.stateId), webOrderId);
    // Products and rows are paired by index below, which relies on the shared LINES clause.
    List<ProductViews.Detail> products = DataAccess.query(ProductViews.Detail.class, "SELECT p.*, it.ITEMTYPEDESCRIPTION,"
        + " sc.SUBCOMMODITYDESCRIPTION, l.PURCHASEPRICE, l.BASECOSTPRICEEXGST" + LINES, webOrderId);
    List<OrderLine> rows = DataAccess.query(OrderLine.class, "SELECT l.*" + LINES, webOrderId);
    for (int i = 0; i < rows.size(); i++) {
      OrderLine line = new OrderLine(new ProductView(products.get(i)));
      BasketService.copy(rows.get(i), line);
      // A line whose status is in UNAVAILABLE goes to the unavailable list. Every other status,
      // unknown ones included, counts as available.
      if (UNAVAILABLE.contains(line.status.internalValue())) {
        order.basket.getLinesUnavailable().add(line);
      }
      else {
        order.basket.getLinesAvailable().add(line);
      }
    }
    return order;
  }

  /**
   * Load an order with its lines for display, only when it belongs to the customer (else null).
   */
  public OrderHeader findViewOrder(Customer customer, WebOrderId webOrderId) throws MetException {
    OrderHeader order = findViewOrder(webOrderId);
    // Null when the order is missing or belongs to another customer. Both keys are built through
    // Customer, so they compare like with like.
    return order != null && customer.getCustomerKey().equals(customerKey(order)) ? order : null;
  }

  /**
   * Return the customer's order summary (recent orders and history): OrderViews without their lines.
   */
  public OrderSummary findCustomerOrderSummary(Customer customer) throws MetException {
    OrderSummary summary = new OrderSummary();
    // 'W' (pending approval) and 'X' (archived) orders are left out. Orders created at the same
    // moment are ordered by WEBORDERID, newest first.
    summary.orders = new ArrayList<OrderHeader>(DataAccess.query(OrderView.class, "SELECT * FROM ORDERHEADER WHERE"
        + " PILLARID = ? AND STATEID = ? AND CUSTOMERID = ? AND ORDERSTATUS NOT IN ('W', 'X')"
        + " ORDER BY CREATEDDATE DESC, WEBORDERID DESC", customer.getCustomerKey().pillarId, customer.stateId,
        customer.customerId));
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
    // This loads every pending order only to test whether there is one.
    return !findCustomerOrderApprovalPending(customer, true).isEmpty();
  }

  /**
   * Approve (true: placed) or cancel (false) a pending web-services order.
   */
  public void processWSEOrder(WebOrderId webOrderId, boolean approve) throws MetException {
    // The ORDERSTATUS = 'W' guard makes the update touch nothing for an order already placed,
    // cancelled or archived. The CASE has no ELSE, so APPROVEDDATE stays null on cancel. The log
    // line is written whether or not a row changed.
    DataAccess.update("UPDATE ORDERHEADER SET ORDERSTATUS = ?, UPDATEDDATE = LOCALTIMESTAMP, APPROVEDDATE = CASE WHEN ?"
        + " THEN LOCALTIMESTAMP END WHERE WEBORDERID = ? AND ORDERSTATUS = 'W'", approve ? "P" : "C", approve, webOrderId);
    Log.info(this, "Web-services order " + webOrderId + (approve ? " approved" : " cancelled"));
  }

  /**
   * Mark a pending web-services order archived after it was moved to the basket.
   */
  public void archiveWSEOrder(WebOrderId webOrderId) throws MetException {
    // Only a pending ('W') order is archived, and any other order is left unchanged.
    DataAccess.update("UPDATE ORDERHEADER SET ORDERSTATUS = 'X', UPDATEDDATE = LOCALTIMESTAMP WHERE WEBORDERID = ?"
        + " AND ORDERSTATUS = 'W'", webOrderId);
  }

  private static Customer.CustomerPK customerKey(OrderHeader order) {
    return new Customer(order.pillarId, order.customerId, order.stateId).getCustomerKey();
  }

  /**
   * @return the basket's available lines, then its unavailable ones: the order's lines in order
   */
  static List<BasketLine> lines(Basket basket) {
    // Available lines come first, then unavailable ones. saveLines and the ad history both rely on
    // this order for line numbers.
    List<BasketLine> lines = new ArrayList<BasketLine>(basket.getLinesAvailable());
    lines.addAll(basket.getLinesUnavailable());
    return lines;
  }

  /**
   * Save the header and the lines of a new order placed from the basket
   */
  private OrderHeader save(Basket basket, String source, String orderType, String supplierRepId, int trnParentId)
      throws MetException {
    Customer customer = basket.getCustomer();
    // Null text fields and a null supplierRepId are stored as "", never as null.
    int id = (int) DataAccess.insert("INSERT INTO ORDERHEADER (PILLARID, STATEID, CUSTOMERID, BRANCHID, ORDERSOURCE,"
        + " CUSTOMERREF, SPECIALINSTRUCTIONS, SUPPLIERREFCODE, SUPPLIERREPID, TURNINORDERTYPE, TRNPARENTID)"
        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", customer.getCustomerKey().pillarId, customer.stateId,
        customer.customerId, customer.branchId, source, text(basket.customerRef), text(basket.specialInstructions),
        text(basket.supRefCode), supplierRepId == null ? "" : supplierRepId, orderType, trnParentId);
    // The order's own id is known only after the insert, so a self-parent link takes a second
    // update.
    if (trnParentId == OrderHeader.TRN_UNSET_PARENT_ID) {
      DataAccess.update("UPDATE ORDERHEADER SET TRNPARENTID = WEBORDERID WHERE WEBORDERID = ?", id);
    }
    saveLines(id, lines(basket), 1);
    Log.info(this, "Order " + id + " placed for customer " + customer.customerId + " in state " + customer.stateId);
    // The header is read back so the result holds the values the database set on insert.
    return findOrder(new WebOrderId(id));
  }

  /**
   * Save the lines under the order, numbered from the first number, each with its prices of today
   */
  private void saveLines(int webOrderId, List<BasketLine> lines, int first) throws MetException {
    StringBuilder columns = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    for (Field field : LINE_FIELDS) {
      columns.append(", ").append(field.getName().toUpperCase());
      marks.append(", ?");
    }
    // There are 11 fixed columns and 11 fixed marks, then one column and one mark per LINE_FIELDS
    // entry.
    String sql = "INSERT INTO ORDERLINE (WEBORDERID, ORDERLINENUMBER, PRODUCTID, SUPPLIERID, ORIGORDERCTNQTY,"
        + " ORIGORDERUNITQTY, PURCHASEPRICE, BASECOSTPRICEEXGST, LINEPRICE, UNIVERSALDEALEXGST, ALWALLOWANCEEXGST"
        + columns + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + marks + ")";
    for (BasketLine line : lines) {
      // first++ numbers the lines consecutively in list order. A missing universal deal or
      // allowance is stored as 0.
      List<Object> values = new ArrayList<Object>(Arrays.<Object>asList(webOrderId, first++, line.getProductId(),
          line.getProductDetail().supplierId, line.ctnQty.internalValue(), line.unitQty.internalValue(),
          line.getPurchasePrice().internalValue(), line.getBaseCostPriceExGST().internalValue(),
          line.getLinePrice().internalValue(),
          line.getUniversalDeal() == null ? 0 : line.getUniversalDeal().getUniversalDealExGST(),
          line.getAllowance() == null ? 0 : line.getAllowance().alwAllowanceExGst.internalValue()));
      for (Field field : LINE_FIELDS) {
        values.add(column(line, field));
      }
      // Each line is one insert, so an empty list writes nothing.
      DataAccess.update(sql, values.toArray());
    }
  }

  /**
   * @return the value of a line's field for its column: numbers and flags unset are 0 and false
   */
  private static Object column(BasketLine line, Field field) {
    // Integer and boolean fields give their internalValue. Other fields give getValue, and a null
    // field gives a null column.
    try {
      FieldBase value = (FieldBase) field.get(line);
      if (value instanceof FieldBase.IntegerProperty) {
        return ((FieldBase.IntegerProperty) value).internalValue();
      }
      if (value instanceof FieldBase.BooleanProperty) {
        return ((FieldBase.BooleanProperty) value).internalValue();
      }
      return value == null ? null : value.getValue();
    }
    catch (IllegalAccessException e) {
      // getFields returns only public fields, so this is reached only if access is refused in some
      // other way.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Null maps to "", so the header's text columns are never null.
   */
  private static String text(FieldBase field) {
    return field == null ? "" : field.getAsText();
  }
}
