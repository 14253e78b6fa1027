/*
 * Checks the trade point pages for customer 300003, whom the @Before method logs in before every
 * test. The first test reads the products that earn points, then logs in as another customer and
 * expects an empty catalog. The second test walks the redeem flow in order (details, update,
 * redeem). It then reads the new balance straight from the TPPOINT table through DataAccess and
 * the mailed voucher list from GreenMail.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.data.DataAccess;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.TPProductView;
import com.quaronor.model.segment.db.TPPointDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Trade points of a HOP customer: the products that earn them, the balance and redeeming vouchers
 * (mailed to customer service).
 */
public class TradePointTest extends ControllerTestSupport {

  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * Form name and value pairs for two vouchers. The second has quantity 0 and must not appear in
   * the mail.
   */
  private static final String[] VOUCHERS = { "TPVoucherDescription", "Bar supplies voucher $50", "RedeemQty", "2",
      "TPVoucherDescription", "Glassware voucher $100", "RedeemQty", "0" };

  @Before
  public void login() throws Exception {
    call(Actions.login, "CustomerId", "300003", "StateId", "3", "Password", "retail1");
  }

  /**
   * Reads the stored total directly, so the check does not depend on any page value.
   */
  private int balance() throws Exception {
    return DataAccess.queryOne(Integer.class, "SELECT TOTALPOINTS FROM TPPOINT WHERE CUSTOMERID = '300003'");
  }

  /**
   * Arrays.copyOf pads the copy with two nulls, which are filled with the Point pair; VOUCHERS
   * itself is left unchanged.
   */
  private String[] redeem(String remaining) {
    String[] form = java.util.Arrays.copyOf(VOUCHERS, VOUCHERS.length + 2);
    form[VOUCHERS.length] = "Point";
    form[VOUCHERS.length + 1] = remaining;
    return form;
  }

  @Test
  public void productsEarnPointsForHopCustomersOnly() throws Exception {
    assertEquals("/main/hop_tp_products.jsp", call(Actions.tpProductsDetails));
    ProductViewWrapper products = (ProductViewWrapper) value("Catalog");
    assertEquals(3, products.size());
    // The third product earns 20 points.
    assertEquals(20, ((TPProductView) products.getProduct(2)).point.internalValue());
    assertEquals("/main/hop_tp_products.jsp", call(Actions.tpProductsPager, "PageNumber", "1", "PageRows", "20"));
    // A different customer in the same state gets an empty catalog.
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    call(Actions.tpProductsDetails);
    assertEquals(0, ((ProductViewWrapper) value("Catalog")).size());
  }

  @Test
  public void redeemingPointsMailsTheVouchers() throws Exception {
    assertEquals("/main/hop_tp_point.jsp", call(Actions.tpPointDetails));
    TPPointDetail points = (TPPointDetail) value("TPPointWrapper");
    // The balance starts at 1200; after a redeem that sends Point 200, the stored total equals
    // that value.
    assertEquals(1200, points.totalPoints.internalValue());
    assertEquals(3, points.vouchers.size());
    assertEquals("/main/hop_tp_point_update.jsp", call(Actions.tpPointUpdate, "RedeemQty", "2"));
    assertEquals("/main/hop_tp_point_submit.jsp", call(Actions.redeemPoints, redeem("200")));
    assertEquals(200, balance());
    String body = GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]);
    // The mail names the customer and lists only vouchers with a nonzero quantity, written as
    // count x description.
    assertTrue(body.contains("300003") && body.contains("2 x Bar supplies voucher $50") && !body.contains("Glassware"));
  }
}
