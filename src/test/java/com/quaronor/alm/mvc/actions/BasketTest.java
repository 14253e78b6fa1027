/*
 * Runs quick orders, LMG-code orders and basket updates against seed data, reading the basket back
 * from the request or session after each call. A template row count in SHOPPINGITEM shows how many
 * lines were persisted for customer 300001 in state 3. The tests check that each add becomes its
 * own line, that deals lower the price, that a product ordered twice blocks placing the order, and
 * that the persisted basket can be reloaded after a new session.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Quick order and basket: adding a line per add, pricing, updating, the duplicate-line rule and the
 * basket kept over a sign-out.
 */
public class BasketTest extends ControllerTestSupport {

  private void login(String stateId, String customerId) throws Exception {
    call(Actions.login, "CustomerId", customerId, "StateId", stateId, "Password", "retail1");
  }

  private Basket basket() {
    // Null until an action has put a basket in the request or session.
    return (Basket) value("BasketWrapper");
  }

  private BasketLine line(int index) {
    return basket().getLinesAvailable().get(index);
  }

  private String message() {
    // Only valid after a call that set at least one message; it returns the first message's text.
    return ((Message[]) request.getAttribute("messages"))[0].getText();
  }

  private int templates() throws Exception {
    // Counts the persisted items of the shopping list named for customer 300001 in state 3, which
    // tracks the basket lines saved between sessions.
    return DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM SHOPPINGITEM i JOIN SHOPPINGLIST l"
        + " ON l.SHOPPINGLISTID = i.SHOPPINGLISTID WHERE l.NAME = 'TEMP_ORDER_300001_3'");
  }

  @Test
  public void quickOrderAddsKnownProductsOnly() throws Exception {
    login("3", "300001");
    assertEquals("/main/quick_order.jsp", call(Actions.quickOrderPager, "PageRows", "20"));
    // Product 999999 is unknown, so the add is refused and no basket is created.
    call(Actions.quickOrder, "ProductId", "999999", "OrderCtnQty", "1", "OrderUnitQty", "");
    assertEquals(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, ((Message[]) request.getAttribute("messages"))[0].getCode());
    assertNull(basket());
    // Two rows are posted and the second is blank; only the first becomes a line.
    assertEquals("/main/quick_order.jsp", call(Actions.mobileQuickOrder, "ProductId", "100104", "OrderCtnQty", "2",
        "OrderUnitQty", "", "ProductId", "", "OrderCtnQty", "", "OrderUnitQty", ""));
    assertEquals(" ", line(0).status.internalValue());
    // After a successful add, the first echoed ProductId is empty, so the form comes back cleared.
    assertEquals("", ((Object[]) request.getAttribute("ProductId"))[0].toString());
    assertEquals(1, templates());
  }

  @Test
  public void lmgCodesOrderTheirProductsAndUnavailableLinesCanGo() throws Exception {
    login("3", "300002");
    assertEquals("/main/lmg_quick_order.jsp", call(Actions.lmgQuickOrderPager, "PageRows", "20", "PageNumber", "1"));
    call(Actions.lmgQuickOrder, "LMGProductId", "BB-XX", "OrderCtnQty", "1", "OrderUnitQty", "");
    assertEquals(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, ((Message[]) request.getAttribute("messages"))[0].getCode());
    // BB-SHZ resolves to product 100101 as an available line, while BB-VOD goes to the unavailable
    // lines with status "1".
    assertEquals("/main/lmg_quick_order.jsp", call(Actions.lmgQuickOrder, "LMGProductId", "BB-SHZ", "OrderCtnQty", "1",
        "OrderUnitQty", "", "LMGProductId", "BB-VOD", "OrderCtnQty", "2", "OrderUnitQty", ""));
    assertEquals("100101", line(0).getProductId().toString());
    assertEquals("1", basket().getLinesUnavailable().get(0).status.internalValue());
    // One IsSelected flag per line is posted; after the update, the only unavailable line is gone.
    assertEquals("/main/basket.jsp", call(Actions.updateUnavailableBasket, "IsSelected", "false", "IsSelected", "true"));
    assertTrue(basket().getLinesUnavailable().isEmpty());
  }

  @Test
  public void linesPriceWithTheirDealsAndRepeatsStopTheOrder() throws Exception {
    login("3", "300001");
    assertEquals("/main/search_results.jsp", call(Actions.addToBasket, "ProductId", "100102", "OrderCtnQty", "2",
        "OrderUnitQty", "6", "UniversalDealIncGST", "165"));
    call(Actions.mobileAddToBasket, "ProductId", "100102", "OrderCtnQty", "1", "OrderUnitQty", "", "ProductId", "200102",
        "OrderCtnQty", "1", "OrderUnitQty", "");
    // The second add of 100102 is not merged into the first line, so there are three lines: two of
    // 100102 and one of 200102.
    assertEquals(3, basket().getItemCount());
    assertEquals(2, line(0).ctnQty.internalValue());
    // The deal of 165 comes off the carton price of 15325, giving 15160; 2 cartons plus 6 units,
    // priced here as half a carton, make 30320 + 7580 = 37900.
    assertEquals(2 * (15325 - 165) + (15325 - 165) / 2, line(0).getLinePrice().internalValue());
    assertEquals(5610 - 220, line(2).getLinePrice().internalValue());
    // Adding 37900 and 15160 for the one-carton repeat line gives the 53060 for 100102; 5390 is
    // added for 200102, for 58450 in total.
    assertEquals(53060 + 5390, basket().getTotalPrice().internalValue());
    // Moving web order 800 into the basket adds three more lines, for six.
    assertEquals("/main/basket.jsp", call(Actions.moveOrderToBasket, "WebOrderId", "800"));
    assertEquals(6, basket().getItemCount());
    // Placing is refused because 100102 appears on two lines, and the message names the product.
    assertEquals("/main/basket.jsp", call(Actions.orderPlace));
    assertTrue(message().contains("100102-Greenvale Chardonnay"));
    String[] update = new String[0];
    for (int i = 0; i < 6; i++) {
      update = concat(update, "IsSelected", "false", "ProductId", line(i).getProductId().toString(), "OrderCtnQty",
          i == 1 || i == 4 ? "0" : line(i).ctnQty.toString(), "OrderUnitQty", line(i).unitQty.toString(), "OrderLineStatus", " ",
          "OrigOrderCtnQty", "", "OrigOrderUnitQty", "", "MasterId", "");
    }
    // The trailing IsSelected flag comes after all the line fields; the update leaves three lines,
    // and the persisted count matches them.
    assertEquals("/main/basket.jsp", call(Actions.updateBasket, concat(update, "IsSelected", "true")));
    assertEquals(3, basket().getItemCount());
    assertEquals("200101", line(2).getProductId().toString());
    assertEquals(3, templates());
    assertEquals("/main/order_confirm.jsp", call(Actions.mobileOrderPlace));
  }

  @Test
  public void eachQuickOrderAddIsALineOfItsOwnAndRepeatsStopTheOrder() throws Exception {
    login("3", "300001");
    call(Actions.quickOrder, "ProductId", "100101", "OrderCtnQty", "1", "OrderUnitQty", "");
    // Two quick orders of the same product give two lines, which placing then refuses with an
    // "ordered twice" message.
    call(Actions.quickOrder, "ProductId", "100101", "OrderCtnQty", "2", "OrderUnitQty", "");
    assertEquals(2, basket().getItemCount());
    assertEquals("/main/basket.jsp", call(Actions.orderPlace));
    assertTrue(message().contains("ordered twice") && message().contains("100101-Greenvale Shiraz"));
  }

  @Test
  public void theBasketOutlivesTheSessionUntilEmptied() throws Exception {
    login("3", "300001");
    call(Actions.addToBasket, "ProductId", "100101", "OrderCtnQty", "2", "OrderUnitQty", "");
    call(Actions.logout);
    // A new session drops the in-memory basket, so anything found after login comes from the
    // persisted template.
    session = new MockHttpSession();
    login("3", "300001");
    assertEquals(Boolean.TRUE, value("IsConfirmLoadTemplate"));
    assertEquals("/main/basket.jsp", call(Actions.reloadPersistedBasket));
    assertEquals(2, line(0).ctnQty.internalValue());
    // Reloading a second time through the mobile action leaves two lines in the basket.
    assertEquals("/main/basket.jsp", call(Actions.mobileReloadPersistedBasket));
    assertEquals(2, basket().getItemCount());
    assertEquals("/main/basket.jsp", call(Actions.backtoBasket));
    assertEquals("/main/basket.jsp", call(Actions.mobileBacktoBasket));
    // Emptying removes the lines and the persisted template rows, so a later login has nothing to
    // reload.
    assertEquals("/main/basket.jsp", call(Actions.emptyBasket));
    assertEquals(0, basket().getItemCount());
    assertEquals(0, templates());
    assertEquals("/main/basket.jsp", call(Actions.mobileEmptyBasket));
  }

  private static String[] concat(String[] a, String... b) {
    // copyOf pads the new array with nulls up to the combined length, and arraycopy then fills
    // that tail from b; neither input is changed.
    String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }
}
