/*
 * Covers turn-in orders, where a supplier rep acts for a retailer. It checks choosing the retailer
 * and stepping back, adding lines from the catalogues and quick orders, updating the basket,
 * placing and confirming an order, and head-office approval and cancellation. Plain reps are
 * refused, and the order histories and logs are checked. Form parameters are built by rows and
 * updateRow, and results are read through basket, size, code and status. A rep must log in with
 * login and choose a customer with actFor before the basket actions run.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * Turn-in orders: a rep acting for a retailer and back, the catalogues, quick order, basket and order
 * placement, head office's approval and the plain rep's guard, the histories and logs.
 */
public class TurnInOrderTest extends ControllerTestSupport {

  /**
   * Each test gets an empty mailbox, so the first received message belongs to that test.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * All reps share state 3 and the password supply1.
   */
  private void login(String rep) throws Exception {
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", rep, "Password", "supply1");
  }

  /**
   * Returns the target, so an unknown customer can be checked as well as a valid one.
   */
  private String actFor(String customerId) throws Exception {
    return call(Actions.retRepLogin, "PillarId", "ALM", "StateId", "3", "CustomerId", customerId);
  }

  /** @return the parameters of catalogue rows: product id, cartons, claim (cents) and bonus flag, four a row */
  private static String[] rows(String... values) {
    List<String> parameters = new ArrayList<String>();
    // Reads four values per row, so the count must be a multiple of four or indexing overruns.
    // IsBonus false is always sent, and a second IsBonus true follows only for "bonus". For
    // example, rows("100108", "2", "", "bonus") yields 12 entries.
    for (int i = 0; i < values.length; i += 4) {
      parameters.addAll(Arrays.asList("ProductId", values[i], "OrderCtnQty", values[i + 1], "OrderUnitQty", "",
          "PriceOverride", values[i + 2], "IsBonus", "false"));
      if (values[i + 3].equals("bonus")) {
        parameters.addAll(Arrays.asList("IsBonus", "true"));
      }
    }
    return parameters.toArray(new String[parameters.size()]);
  }

  /** @return the basket update form's fields of a line, not selected, with its cartons and no bonus ticked */
  private static List<String> updateRow(BasketLine line, int cartons) {
    // Always 24 strings, twelve name-value pairs. The approval-split test relies on that count to
    // mark only the first line.
    return Arrays.asList("IsSelected", "false", "ProductId", line.getProductId().internalValue(), "OrderCtnQty",
        "" + cartons, "OrderUnitQty", "0", "PriceOverride", line.priceOverride.getAsText(), "IsBonus", "false",
        "IsExemptBonus", "false", "BaseCostPriceExGST", line.getBaseCostPriceExGST().getAsText(), "OrderLineStatus",
        " ", "OrigOrderCtnQty", "0", "OrigOrderUnitQty", "0", "MasterId", "");
  }

  /**
   * Copies the rows and then the extra pairs into a new array, leaving rows unchanged.
   */
  private String[] with(String[] rows, String... more) {
    List<String> all = new ArrayList<String>(Arrays.asList(rows));
    all.addAll(Arrays.asList(more));
    return all.toArray(new String[all.size()]);
  }

  private String code() {
    return ((Message[]) request.getAttribute("messages"))[0].getCode();
  }

  private Basket basket() {
    return (Basket) value("BasketWrapper");
  }

  /**
   * Reads the stored order status by web order id, independent of any session state.
   */
  private String status(int webOrderId) throws Exception {
    return DataAccess.queryOne(String.class, "SELECT ORDERSTATUS FROM ORDERHEADER WHERE WEBORDERID = ?", webOrderId);
  }

  /**
   * Counts a product wrapper by size and an order summary by its orders. Anything else is cast to
   * List, so an unset value fails with an exception.
   */
  private int size(String name) {
    Object value = value(name);
    return value instanceof ProductViewWrapper ? ((ProductViewWrapper) value).size() : value instanceof OrderSummary
        ? ((OrderSummary) value).orders.size() : ((List) value).size();
  }

  @Test
  public void aRepActsForARetailerAndBack() throws Exception {
    // Without a rep session, retailer login only returns the index page and sets no customer.
    assertEquals("/main/index.jsp", call(Actions.retailerLogin, "StateId", "3", "CustomerId", "300001"));
    assertNull(value("CustomerWrapper"));
    login("10001002");
    // Once a rep is logged in, the same call sets customer 300001.
    assertEquals(Targets.RET_NAME_SEARCH.toString(), call(Actions.retailerLogin, "StateId", "3", "CustomerId", "300001"));
    assertEquals("300001", ((Customer) value("CustomerWrapper")).customerId.internalValue());
    assertEquals(Targets.NAME_SEARCH.toString(), call(Actions.retNameSearch, "StateId", "3", "SearchPattern", "side"));
    assertEquals(2, size("CustomersWrapper"));
    assertEquals(Targets.NAME_SEARCH.toString(), call(Actions.mjrGrpSearch, "StateId", "3", "SearchPattern", "liquor"));
    assertEquals(2, size("CustomersWrapper"));
    // Unknown customer 399999 gives the home-fail target with CUSTOMER_INVALID.
    assertEquals(Targets.SUPPLIER_REP_HOME_FAIL.toString(), actFor("399999"));
    assertEquals(MessageCodes.CUSTOMER_INVALID, code());
    // A valid customer loads a 23-entry catalogue. Stepping back clears the customer.
    assertEquals(Targets.RET_REP_LOGIN.toString(), actFor("300001"));
    assertEquals("300001", ((Customer) value("CustomerWrapper")).customerId.internalValue());
    assertEquals(23, size("Catalog"));
    assertEquals(Targets.SUPPLIER_REP_HOME.toString(), call(Actions.repRetLogout));
    assertNull(value("CustomerWrapper"));
  }

  @Test
  public void theCataloguesAddLinesToTheRepsBasket() throws Exception {
    login("10001002");
    actFor("300001");
    assertEquals(Targets.TIO_SEARCH_RESULTS.toString(), call(Actions.turnInSearch, "SearchPattern", "shiraz"));
    assertEquals(3, size("TurnInOrderSearchResultsWrapper"));
    // Unknown product 999999 is refused on the results page named by PageUrl.
    assertEquals(Targets.TIO_SEARCH_RESULTS.toString(), call(Actions.repSearchAddToBasket, with(rows("999999", "1", "",
        ""), "PageUrl", "/turnin/tio_search_results.jsp")));
    assertEquals(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, code());
    // 100106 has no quantities and is skipped, leaving two lines. The second, 100108, was sent as
    // a bonus.
    assertEquals(Targets.CUST_SUPPLIER_PRODUCT_LIST.toString(), call(Actions.repAddToBasket, rows("100101", "3", "",
        "", "100106", "", "", "", "100108", "2", "", "bonus")));
    assertEquals(2, basket().getLinesAvailable().size());
    assertTrue(basket().getLinesAvailable().get(1).isBonus.internalValue());
    // The bonus action marks its line as a bonus even though the row sent IsBonus false.
    assertEquals(Targets.SUPPLIER_CATALOG.toString(), call(Actions.bonusAddToBasket, rows("100104", "1", "", "")));
    assertTrue(basket().getLinesAvailable().get(2).isBonus.internalValue());
    assertEquals(Targets.TURN_IN_PARCEL_DEAL_DETAILS.toString(), call(Actions.turnInParcelDealDetails,
        "BonusParcelDealId", "BP1200"));
    assertEquals(2, size("ParcelDealBonusWrapper"));
  }

  @Test
  public void quickOrderTakesKnownProductsAndTheSuppliersCodes() throws Exception {
    login("10001002");
    actFor("300001");
    // Product 200101 is refused for this customer, and no basket is created.
    assertEquals(Targets.TURN_IN_QUICK_ORDER.toString(), call(Actions.turnInQuickOrder, rows("200101", "1", "", "")));
    assertEquals(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, code());
    assertNull(basket());
    call(Actions.turnInQuickOrder, rows("100115", "2", "", "", "100116", "1", "", "bonus"));
    assertEquals(2, basket().getLinesAvailable().size());
    // GV-SHZ750 is the supplier's own code, resolved to product 100101 as the third line.
    assertEquals(Targets.SUPPLIER_QUICK_ORDER.toString(), call(Actions.supplierQuickOrder, "RefProductId", "GV-SHZ750",
        "OrderCtnQty", "4", "OrderUnitQty", "", "PriceOverride", "", "IsBonus", "false"));
    assertEquals("100101", basket().getLinesAvailable().get(2).getProductId().internalValue());
  }

  @Test
  public void aPlainRepsOrderIsSplitWaitsForHeadOfficeAndAlertsTheSupplier() throws Exception {
    login("10001002");
    actFor("300001");
    call(Actions.repAddToBasket, rows("100101", "3", "", "", "100102", "5", "2500", "", "100106", "2", "", ""));
    List<String> update = new ArrayList<String>();
    for (BasketLine line : basket().getLinesAvailable()) {
      update.addAll(updateRow(line, line.ctnQty.internalValue() + 1));
      // The list holds exactly 24 entries only right after the first line, so only 100101 gets
      // IsSelected true. The next checks, at 50 and 74, fail.
      update.addAll(update.size() == 24 ? Arrays.asList("IsSelected", "true") : new ArrayList<String>());
    }
    assertEquals(Targets.REP_BASKET.toString(), call(Actions.updateBasketTurnIn, update.toArray(new String[0])));
    // The selected line is dropped, leaving 100102 with 6 cartons first and 100106 second.
    assertEquals(2, basket().getLinesAvailable().size());
    assertEquals(6, basket().getLinesAvailable().get(0).ctnQty.internalValue());
    assertEquals("100106", basket().getLinesAvailable().get(1).getProductId().internalValue());
    assertEquals(Targets.TURN_IN_ORDER_CONFIRM.toString(), call(Actions.turnInOrderPlace));
    // A blank supplier reference is mandatory. Confirming with one splits the basket into orders
    // 10000 and 10001, both in status U, and empties the basket.
    assertEquals(Targets.TURN_IN_ORDER_CONFIRM.toString(), call(Actions.turnInOrderConfirm, "SupplierRefCode", ""));
    assertEquals(MessageCodes.MANDATORY_FIELD, code());
    assertEquals(Targets.TURN_IN_ORDER_RESPONSE.toString(), call(Actions.turnInOrderConfirm, "SupplierRefCode", "GV77",
        "CustomerRef", "HSC-1"));
    assertEquals(2, size("OrderWrapper"));
    assertEquals("U", status(10000));
    assertEquals("U", status(10001));
    assertTrue(basket().getLinesAvailable().isEmpty());
    // The first mail goes to the supplier's sales address and mentions an increase of more than
    // 20%.
    assertEquals("sales@greenvale.example.com", greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
    assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).contains("more than 20%"));
  }

  @Test
  public void anUpdateKeepsTheExemptBonusTickedAndMakesBonusLinesExempt() throws Exception {
    login("10001001");
    actFor("300005");
    // As the head-office rep for customer 300005, the basket gets 100101 and 100116, then 100110
    // through the bonus action.
    call(Actions.repAddToBasket, rows("100101", "3", "", "", "100116", "2", "", ""));
    call(Actions.bonusAddToBasket, rows("100110", "1", "", ""));
    List<String> update = new ArrayList<String>();
    for (BasketLine line : basket().getLinesAvailable()) {
      update.addAll(updateRow(line, line.ctnQty.internalValue()));
      // Every line except 100101 gets a second flag after updateRow's false values: IsBonus true
      // for the bonus line, IsExemptBonus true for the others.
      if (!line.getProductId().internalValue().equals("100101")) {
        update.addAll(Arrays.asList(line.isBonus.internalValue() ? "IsBonus" : "IsExemptBonus", "true"));
      }
    }
    assertEquals(Targets.REP_BASKET.toString(), call(Actions.updateBasketTurnIn, update.toArray(new String[0])));
    // 100101 stays non-exempt, 100116 keeps its exemption, and the bonus line becomes exempt.
    assertFalse(basket().getLinesAvailable().get(0).isExemptBonus.internalValue());
    assertTrue(basket().getLinesAvailable().get(1).isExemptBonus.internalValue());
    assertTrue(basket().getLinesAvailable().get(2).isExemptBonus.internalValue());
  }

  @Test
  public void headOfficeApprovesAndCancelsWhatThePlainRepThenSees() throws Exception {
    login("10001001");
    assertEquals(Targets.TURN_IN_ORDER_APPROVAL_LIST.toString(), call(Actions.supplierRepHomePage));
    // Head office starts with three orders awaiting approval.
    assertEquals(3, size("TurnInOrderSummarysWrapper"));
    // Ticking both approve and cancel for order 1200 is refused with CHECK_ONLY_ONE_VALUE.
    assertEquals(Targets.TURN_IN_ORDER_APPROVAL_LIST.toString(), call(Actions.approveTurnInOrders, "WebOrderId",
        "1200", "IsApproved", "false", "IsApproved", "true", "IsCancelled", "false", "IsCancelled", "true"));
    assertEquals(MessageCodes.CHECK_ONLY_ONE_VALUE, code());
    // For two orders, the true in the approve values follows the first order and the true in the
    // cancel values follows the second. As a result, 1200 becomes P and 1201 becomes C.
    assertEquals(Targets.TURN_IN_ORDER_APPROVAL_LIST_ACTION.toString(), call(Actions.approveTurnInOrders, "WebOrderId",
        "1200", "WebOrderId", "1201", "IsApproved", "false", "IsApproved", "true", "IsApproved", "false",
        "IsCancelled", "false", "IsCancelled", "false", "IsCancelled", "true"));
    call(Actions.cancelOrder, "WebOrderId", "1202");
    assertEquals("P", status(1200));
    assertEquals("C", status(1201));
    assertEquals("C", status(1202));
    // After 1202 is cancelled too, no orders are left for approval.
    call(Actions.turnInOrderApprovalList);
    assertEquals(0, size("TurnInOrderSummarysWrapper"));
    // Cancelled order 1201 goes back into the basket as one line.
    assertEquals(Targets.REP_BASKET.toString(), call(Actions.cancelledOrdersBasket, "WebOrderId", "1201"));
    assertEquals(1, basket().getLinesAvailable().size());
    login("10001002");
    call(Actions.supplierRepTurnInOrderHistory);
    int cancelled = 0;
    // The plain rep's history counts three cancelled orders. Order 1200 records the head-office
    // rep as its approver.
    for (OrderHeader order : ((OrderSummary) value("OrderSummaryWrapper")).orders) {
      cancelled += ((OrderView) order).orderStatus.internalValue().equals("C") ? 1 : 0;
    }
    assertEquals(3, cancelled);
    assertEquals("10001001", DataAccess.queryOne(String.class, "SELECT APPROVEDBYREPID FROM ORDERHEADER"
        + " WHERE WEBORDERID = 1200"));
  }

  @Test
  public void aPlainRepCannotApprove() throws Exception {
    login("10001002");
    // A plain rep is refused the approval list and approval, and order 1200 stays in status U.
    assertEquals(Targets.INDEX.toString(), call(Actions.turnInOrderApprovalList));
    assertEquals(Targets.INDEX.toString(), call(Actions.approveTurnInOrders, "WebOrderId", "1200", "IsApproved",
        "false", "IsApproved", "true"));
    assertEquals("U", status(1200));
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierOrderList));
    assertEquals(Targets.INDEX.toString(), call(Actions.turnInClaims));
  }

  @Test
  public void historiesAndLogsShowTheTurnInOrders() throws Exception {
    login("10001001");
    // Head office sees six orders in its log, and order 1200 has two detail lines.
    assertEquals(Targets.SUPP_ORDER_LOG.toString(), call(Actions.supplierOrderList));
    assertEquals(6, size("OrderSummaryWrapper"));
    assertEquals(Targets.REP_ORDER_LOG.toString(), call(Actions.turnInOrderDetail, "WebOrderId", "1200"));
    assertEquals(2, size("TurnInOrderDetailsListWrapper"));
    // The plain rep's turn-in summary also holds six orders.
    assertEquals(Targets.SUPPLIER_REP_TURN_IN_ORDER_SUMMARY.toString(), call(Actions.supplierRepTurnInOrderSummary,
        "PillarId", "ALM", "StateId", "3", "SupplierRepId", "10001002"));
    assertEquals(6, size("TurnInOrderSummarysWrapper"));
    login("10001002");
    // As the plain rep for customer 300005, the order history has four orders, including 1203.
    actFor("300005");
    assertEquals(Targets.REP_CUST_ORDER_HISTORY.toString(), call(Actions.supRepCustomerOrderHistory));
    assertEquals(4, size("OrderSummaryWrapper"));
    assertEquals(Targets.REP_ORDER_DETAILS.toString(), call(Actions.repOrderDetail, "WebOrderId", "1203"));
    assertEquals(Targets.CUSTOMER_ADVERT_HISTORY.toString(), call(Actions.customerAdvertisingHistory));
  }
}
