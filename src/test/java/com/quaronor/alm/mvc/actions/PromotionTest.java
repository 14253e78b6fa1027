/*
 * Drives the promotion actions through the call and value helpers of ControllerTestSupport: each
 * test logs a customer in, calls actions, then reads the model values those actions leave behind.
 * The products and allowance helpers read the PromotionWrapper value, so they only work after a
 * promotion details call has stored one. Logging in again switches the customer, and later calls
 * return that customer's promotions. The last test checks the basket count and parses the
 * spreadsheet bytes written to the response with Apache POI.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.PromotionView;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Promotions: the current promotions (allowances and ended ones left out), a promotion's products
 * and their prices, paging, adding to the basket, the spreadsheet.
 */
public class PromotionTest extends ControllerTestSupport {

  /**
   * Every test customer shares one password, so only the state and customer ids vary; later calls
   * in the same test return results for whichever customer logged in last.
   */
  private void login(String stateId, String customerId) throws Exception {
    call(Actions.login, "CustomerId", customerId, "StateId", stateId, "Password", "retail1");
  }

  /**
   * If the last call left no PromotionWrapper, the field access throws NullPointerException, so
   * call this only after a details call that found its promotion.
   */
  private ProductViewWrapper products() {
    return ((PromotionView) value("PromotionWrapper")).productViewWrapper;
  }

  /**
   * Prices one product of the current promotion through ProductHelper and returns its allowance as
   * two-decimal text, such as 8.00.
   */
  private String allowance(int index) {
    ProductHelper helper = new ProductHelper();
    helper.setProduct(products().getProduct(index));
    return helper.generateAllowance();
  }

  @Test
  public void theCurrentPromotionsAndTheirSpecials() throws Exception {
    login("3", "300001");
    assertEquals("/main/promotions_list.jsp", call(Actions.promotionsList));
    // Customer 300001 in state 3 sees two promotions, and the AdCatalog holds two lines.
    assertEquals(2, ((List) value("PromotionsWrapper")).size());
    assertEquals(2, ((AdProductDetailWrapper) value("AdCatalog")).lines.size());
    assertEquals("/main/promotions_list.jsp", call(Actions.mobilePromotionsList));
    // Another customer in the same state sees none, so the list depends on the customer and not
    // only on the state.
    login("3", "300002");
    call(Actions.promotionsList);
    assertEquals(0, ((List) value("PromotionsWrapper")).size());
  }

  @Test
  public void aPromotionsProductsArePricedWithItsAllowanceUnlessTheCustomersOwnIsThere() throws Exception {
    login("3", "300001");
    assertEquals("/main/promotion_details.jsp", call(Actions.promotionDetails, "PromotionType", "WINEPR"));
    assertEquals("Winter Wine Promotion", ((PromotionView) value("PromotionWrapper")).getPromotionDescription().toString());
    // The two WINEPR products carry different allowances: 8.00 and 9.00.
    assertEquals("8.00", allowance(0));
    assertEquals("9.00", allowance(1));
    // The mobile action replaces PromotionWrapper as well, so the helpers now read BEERPR.
    call(Actions.mobilePromotionDetails, "PromotionType", "BEERPR");
    assertEquals("4.50", allowance(1));
    assertEquals("200102", products().getProduct(1).getProductId().toString());
    call(Actions.promotionDetails, "PromotionType", "LASTPR");
    // The LASTPR request leaves PromotionWrapper null rather than an empty view.
    assertNull(value("PromotionWrapper"));
    // Switching to state 9 gives a promotion with three products, priced at 20.00 for the third.
    login("9", "900001");
    call(Actions.promotionDetails, "PromotionType", "NZPR");
    assertEquals(3, products().size());
    assertEquals("20.00", allowance(2));
  }

  @Test
  public void promotedProductsGoToTheBasketAndTheSpreadsheet() throws Exception {
    login("3", "300001");
    call(Actions.promotionDetails, "PromotionType", "WINEPR");
    assertEquals("/main/promotion_details.jsp", call(Actions.promotionsPager, "PageNumber", "2", "PageRows", "1"));
    assertEquals("/main/promotion_details.jsp", call(Actions.mobilePromotionsPager, "PageNumber", "1"));
    // OrderUnitQty is sent empty, so only the carton quantity is given.
    assertEquals("/main/promotion_details.jsp", call(Actions.promotionsAddToBasket, "ProductId", "100103",
        "OrderCtnQty", "2", "OrderUnitQty", ""));
    assertEquals("/main/promotion_details.jsp", call(Actions.mobilePromotionsAddToBasket, "ProductId", "100101",
        "OrderCtnQty", "1", "OrderUnitQty", ""));
    // Two adds of different products give two basket items.
    assertEquals(2, ((Basket) value("BasketWrapper")).getItemCount());
    // The spreadsheet action returns no view name, because it writes the workbook into the
    // response body, which the next line parses.
    assertNull(call(Actions.promotionListExcel, "PromotionType", "WINEPR"));
    HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet(
        "Winter Wine Promotion");
    // Column 1 of row 2 holds the product text followed by a bracketed suffix, and column 5 holds
    // a negative number.
    assertTrue(sheet.getRow(2).getCell(1).getStringCellValue().startsWith("Estate Sparkling Brut 750ml ("));
    assertEquals(-9.0, sheet.getRow(2).getCell(5).getNumericCellValue(), 0);
  }
}
