/*
 * Covers the deal pages for customer 300001, who is signed in before each test. These are the
 * bonus, QDA and parcel lists, parcel details and adding them to the basket, the advertised-deal
 * catalogues, deal-file downloads and the spreadsheet export. Small helpers turn a product wrapper
 * into a space-separated code list, count advertised lines and fetch basket lines, so the
 * assertions stay on product codes and amounts in cents.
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
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/**
 * Bonuses, QDAs and parcel deals, advertised deals, the deals files, and the bonus/QDA
 * spreadsheet.
 */
public class DealTest extends ControllerTestSupport {

  @Before
  public void login() throws Exception {
    // Every deal action here runs with customer 300001 in the session.
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
  }

  /**
   * Builds a list such as "100109 200101 300102" by appending each product id and a space, then
   * trimming the trailing space; an empty wrapper gives "".
   */
  private String codes(String name) {
    ProductViewWrapper products = (ProductViewWrapper) value(name);
    String codes = "";
    for (int i = 0; i < products.size(); i++) {
      codes += products.getProduct(i).getProductId() + " ";
    }
    return codes.trim();
  }

  private int ads() {
    // Counts the lines in the advertised catalogue that the last deal page stored.
    return ((AdProductDetailWrapper) value("AdCatalog")).lines.size();
  }

  private BasketLine line(int index) {
    // Reads the basket's available lines, in the order they were added.
    return ((Basket) value("BasketWrapper")).getLinesAvailable().get(index);
  }

  @Test
  public void bonusQdaAndParcelBuyLists() throws Exception {
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.bonusesDetails));
    assertEquals("100109 200101 300102", codes("Catalog"));
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.mobileQdaDetails));
    assertEquals("100102 200102", codes("Catalog"));
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.parcelBuyList));
    // The regex allows other products between 100106 and 100107 and before 200103, but the list
    // has to end with 200103 200102.
    assertTrue(codes("Catalog").matches("100106 .*100107 .*200103 200102"));
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.parcelBuyDetails));
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.bonusQdaPager, "PageNumber", "1", "PageRows", "20"));
    // Adding 5 cartons of a QDA product from the mobile page stays on the results page.
    assertEquals("/main/bonus_qda_results.jsp", call(Actions.mobileBonusQdaAddToBasket, "ProductId", "100102",
        "OrderCtnQty", "5", "OrderUnitQty", ""));
    // The export writes the workbook straight to the response, so no view path is returned; cell 1
    // of row 1 on the QDA sheet holds the product name followed by its QDA terms.
    assertNull(call(Actions.bonusQdaListExcel, "PromotionType", "QdaDetails"));
    assertTrue(new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet("QDA").getRow(1)
        .getCell(1).getStringCellValue().startsWith("Greenvale Chardonnay 750ml (Buy 5 ctns, save $1.00 a ctn"));
  }

  @Test
  public void aParcelsProductsCarryItsDealOverTheirOwnPrices() throws Exception {
    // A bonus parcel id and a QDA parcel id are both passed, and each parcel's products land in
    // their own wrapper.
    assertEquals("/main/parcel_deal_details.jsp", call(Actions.parcelDealDetails, "BonusParcelDealId", "BP900",
        "QdaParcelDealId", "QP700"));
    assertEquals("200103 200102", codes("ParcelDealBonusWrapper"));
    assertEquals("100106 100107", codes("ParcelDealQdaWrapper"));
    ProductView paleAle = ((ProductViewWrapper) value("ParcelDealBonusWrapper")).getProduct(1);
    assertEquals("BP900", paleAle.getBonusParcelDealId().toString());
    ProductHelper helper = new ProductHelper();
    helper.setProduct(paleAle);
    // The purchase price shown is 53.90, the same per-carton amount the basket uses below: 5610
    // less 220 is 5390 cents.
    assertEquals("53.90", helper.generatePurchasePrice());
    assertTrue(helper.getParcelDeal().startsWith("Beer parcel: buy 10, get 1 free"));
    assertEquals("/main/parcel_deal_details.jsp", call(Actions.parcelDealAddToBasket, "ProductId", "200102",
        "OrderCtnQty", "6", "OrderUnitQty", "", "ProductId", "200103", "OrderCtnQty", "4", "OrderUnitQty", ""));
    // Six cartons at 5390 cents each give 32340.
    assertEquals(6 * (5610 - 220), line(0).getLinePrice().internalValue());
    assertEquals("/main/parcel_deal_details.jsp", call(Actions.mobileParcelDealAddToBasket, "ProductId", "200103",
        "OrderCtnQty", "1", "OrderUnitQty", ""));
  }

  @Test
  public void advertisedDealsGoToTheBasketWithTheirTerms() throws Exception {
    // Each row pairs an advertised-deal action with the number of ad lines its catalogue should
    // hold: 4 for Web Expo and 2 for the others.
    for (Object[] page : new Object[][] { { Actions.webOnlyDeal, 2 }, { Actions.newLinesDeal, 2 },
        { Actions.webExpoDeal, 4 }, { Actions.endRunDeal, 2 }, { Actions.clearanceLineDeal, 2 },
        { Actions.closeToDateDeal, 2 }, { Actions.vintageMedalWinnerDeal, 2 } }) {
      call((com.quaronor.core.mvc.ui.ActionMap) page[0]);
      // page[0]'s text is used as the failure message, so a mismatch names the page.
      assertEquals(page[0].toString(), page[1], ads());
    }
    assertEquals("/main/distribution_deal.jsp", call(Actions.distributionDeal));
    assertEquals("/main/ta_web_only_deal.jsp", call(Actions.taWebOnlyDeal));
    // These are the hidden fields of one advertised line. PageUrl names the page to return to,
    // which is why addToBasket answers with the Web Expo controller path.
    String[] expo = { "ProductId", "100116", "BookingId", "909", "AdLineNumber", "1", "AdType", "WE", "AdTargetType",
        "PL", "PriceOverride", "250", "SupplierDeal", "0", "AdReqQty", "0", "AdUOM", "C", "AdBnsQty", "0", "AdBnsUOM", "",
        "AdBnsProductId", "", "AdMaxQtyCust", "0", "SupplierRepId", "10001001", "SupplierRefId", "GV-PL-1", "ParcelId",
        "1", "OrderCtnQty", "2", "OrderUnitQty", "", "PageUrl", Actions.webExpoDeal.toString() };
    assertEquals("/controller/WebExpoDeal", call(Actions.addToBasket, expo));
    assertEquals(150, line(0).suppDeal.internalValue());
    // Two cartons with the 250 override taken off 14900 cents: 2 × 14650 = 29300.
    assertEquals(2 * (14900 - 250), line(0).getAdvertisingPrice().internalValue());
    // The long-description action for an ad line opens its own page.
    assertEquals("/main/ad_long_desc.jsp", call(Actions.adLongDesc, "AdProductLongDescription", "Gold medal",
        "BookingId", "906", "AdProductId", "100112", "AdLineNumber", "1"));
  }

  @Test
  public void dealsFilesComeFromTheDealsFolder() throws Exception {
    // A file that is found is streamed to the response, so no view path comes back and the bytes
    // start with the PDF header.
    assertNull(call(Actions.downloadDealsFile, "Name", "monthly_flyer.pdf"));
    assertTrue(new String(response.getContentAsByteArray(), "ISO-8859-1").startsWith("%PDF"));
    // An unknown file name sets status 404 on the response.
    call(Actions.downloadDealsFile, "Name", "no_such_flyer.pdf");
    assertEquals(404, response.getStatus());
  }
}
