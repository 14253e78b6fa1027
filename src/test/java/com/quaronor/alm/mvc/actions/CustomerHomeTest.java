/*
 * Logs in through the controller and checks what the customer home page puts in the request or
 * session. Customer 300001 sees orders, shopping lists and three kinds of deals, and can switch
 * the info panel off, which is also stored in CUSTOMERPROFILE. Customer 200001 of state 2 is first
 * sent to pending web-service orders, and only the next home call shows the usual page.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.data.DataAccess;
import com.quaronor.model.segment.OrderSummary;

import java.util.List;

import org.junit.Test;

/**
 * The customer's home page, pending web-service orders first, the toggles and the landing pages.
 */
public class CustomerHomeTest extends ControllerTestSupport {

  @Test
  public void showsOrdersListsAndDeals() throws Exception {
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    assertEquals("/main/customer_home.jsp", call(Actions.customerHome, "Source", "home"));
    assertEquals(600, ((OrderSummary) value("OrderSummaryWrapper")).orders.get(0).getOrderKey().webOrderId.getValue());
    assertTrue(((List) value("ShoppingListsWrapper")).size() > 1);
    assertEquals(2, ((List) value("CustomerDealsWrapper")).size());
    assertEquals(2, ((List) value("BusinessDealsWrapper")).size());
    assertEquals(2, ((List) value("ExpoDealsWrapper")).size());
    assertEquals("Independent Retailers", value("MajorGroupName"));
    // The toggle turns Info off in the session and writes it to the customer's profile row, which
    // the query below reads.
    assertEquals("/main/nav.jsp", call(Actions.toggleInfo));
    assertEquals(Boolean.FALSE, value("Info"));
    assertEquals(Boolean.FALSE, DataAccess.queryOne(Boolean.class,
        "SELECT INFO FROM CUSTOMERPROFILE WHERE CUSTOMERID = '300001'"));
    assertEquals("/main/product_home.jsp", call(Actions.productHome));
    assertEquals("/main/privacy_policy.jsp", call(Actions.privacyPolicy));
  }

  @Test
  public void pendingWebServiceOrdersComeFirst() throws Exception {
    call(Actions.login, "CustomerId", "200001", "StateId", "2", "Password", "retail1");
    // With Source "home", pending web-service orders take precedence, and OrderSummaryWrapper then
    // holds a list instead of an OrderSummary.
    assertEquals("/main/order_approval_pending.jsp", call(Actions.customerHome, "Source", "home"));
    assertTrue(((List) value("OrderSummaryWrapper")).size() > 1);
    // Without Source the pending page is skipped, and the usual home page shows the customer's
    // orders.
    assertEquals("/main/customer_home.jsp", call(Actions.customerHome));
    assertFalse(((OrderSummary) value("OrderSummaryWrapper")).orders.isEmpty());
  }
}
