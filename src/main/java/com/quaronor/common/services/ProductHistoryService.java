package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CreatedDate;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.Price;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Finds the products a customer has ordered before.
 */
public class ProductHistoryService {

  /**
   * Only placed ('P') orders and non-bonus lines count. COALESCE makes a null product id match
   * every line with a product id. Both queries below take the same parameters, so they see the
   * same lines.
   */
  private static final String LINES = " FROM ORDERHEADER o JOIN ORDERLINE l ON l.WEBORDERID = o.WEBORDERID"
      + " WHERE o.PILLARID = ? AND o.STATEID = ? AND o.CUSTOMERID = ? AND o.ORDERSTATUS = 'P' AND NOT l.ISBONUS"
      + " AND l.PRODUCTID = COALESCE(?, l.PRODUCTID)";

  /** One purchase: a placed order's line of a product, with the product as the customer sees it today */
  public static class Purchase extends ProductView {
    private static final long serialVersionUID = 1L;

    public ProductId productId = new ProductId();
    public WebOrderId webOrderId = new WebOrderId();
    public CreatedDate createdDate = new CreatedDate();
    public OrderCtnQty ctnQty = new OrderCtnQty();
    public OrderUnitQty unitQty = new OrderUnitQty();
    /** What the line cost, including GST, in cents */
    public Price linePrice = new Price();

    public Purchase() {
    }

    /**
     * The line's fields are shared with the new Purchase, not copied.
     */
    Purchase(ProductView product, Purchase line) {
      super(product);
      productId = line.productId;
      webOrderId = line.webOrderId;
      createdDate = line.createdDate;
      ctnQty = line.ctnQty;
      unitQty = line.unitQty;
      linePrice = line.linePrice;
    }
  }

  /**
   * Creates the service.
   */
  public ProductHistoryService() {
  }

  /**
   * Return the products the customer ordered before: a Purchase per order line, newest first.
   */
  public ProductViewWrapper findProductHistory(Customer customer) throws MetException {
    return findProductHistory(customer, null);
  }

  /**
   * Return the customer's order history of one product (of every product when the id is null): a
   * Purchase per order line, newest first.
   */
  public ProductViewWrapper findProductHistory(Customer customer, ProductId productId) throws MetException {
    Customer.CustomerPK key = customer.getCustomerKey();
    Object[] params = { key.pillarId, key.stateId, key.customerId, productId };
    // The product set comes from the history alone, without IN_RANGE, so products now out of the
    // customer's range still appear. load puts pillar and state in front of params.
    ProductViewWrapper products = ProductViews.load(customer, "p.PRODUCTID IN (SELECT l.PRODUCTID" + LINES + ")", params);
    ProductViewWrapper result = new ProductViewWrapper();
    // Newest orders come first. Within one order, lines keep their line-number order.
    for (Purchase line : DataAccess.query(Purchase.class, "SELECT l.PRODUCTID, o.WEBORDERID, o.CREATEDDATE, l.CTNQTY,"
        + " l.UNITQTY, l.LINEPRICE" + LINES + " ORDER BY o.CREATEDDATE DESC, l.ORDERLINENUMBER", params)) {
      // A line whose product has no row in the customer's pillar and state is skipped.
      ProductView product = products.getProduct(line.productId);
      if (product != null) {
        result.add(new Purchase(product, line));
      }
    }
    return result;
  }
}
