/*
 * Logs in as customer 300001 of state 3 and runs the catalogue actions through the controller,
 * reading the resulting ProductViewWrapper back from the request or session. It checks search,
 * paging, browsing, purchase history, the spreadsheet exports and the PDF export. Export actions
 * return a null forward because they write the file into the response, and the tests then parse
 * the bytes with POI or check the PDF header.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.util.ui.PagingHelper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ProductHistoryService.Purchase;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

/**
 * The catalogue jobs: product search and browse with paging, purchase history and the exports.
 */
public class CatalogueTest extends ControllerTestSupport {

  private void login(String stateId, String customerId) throws Exception {
    call(Actions.login, "CustomerId", customerId, "StateId", stateId, "Password", "retail1");
  }

  private ProductViewWrapper catalog() {
    return (ProductViewWrapper) value("Catalog");
  }

  private String message() {
    // Returns the code of the first message, not its text, so it can be compared with
    // MessageCodes.
    return ((Message[]) request.getAttribute("messages"))[0].getCode();
  }

  @Test
  public void searchMatchesEveryWordAndPages() throws Exception {
    login("3", "300001");
    // Each word of the pattern must match, and the uppercase pattern still matches mixed-case
    // descriptions; three products hold both "shiraz" and "750".
    assertEquals("/main/search_results.jsp", call(Actions.search, "SearchPattern", "SHIRAZ 750"));
    assertEquals(3, catalog().size());
    assertEquals("Estate Reserve Shiraz 750ml", catalog().getProduct(0).getProductDescription().toString());
    assertEquals("Greenvale Sparkling Shiraz 750ml", catalog().getProduct(2).getProductDescription().toString());
    call(Actions.search, "SearchPattern", "750ml");
    assertEquals(22, catalog().size());
    // With 22 products at 20 rows per page there are 2 pages, and page 2 covers indexes 20 and 21,
    // so the end index is the last item, not one past it.
    assertEquals("/main/search_results.jsp", call(Actions.productPager, "PageRows", "20", "PageNumber", "2"));
    PagingHelper paging = new PagingHelper(request, catalog().size());
    assertEquals(2, paging.getNumberOfPages());
    assertEquals(20, paging.getStartIndex());
    assertEquals(21, paging.getEndIndex());
    // The sub-search narrows the current list to the single merlot, 100107.
    call(Actions.subSearch, "ProductDescription", "merlot");
    assertEquals("100107", catalog().getProduct(0).getProductId().toString());
    assertEquals(1, catalog().size());
  }

  @Test
  public void anEmptyPatternOrABadCodeIsRefused() throws Exception {
    login("3", "300001");
    // An empty pattern fails as a mandatory field and leaves no catalogue behind.
    call(Actions.search, "SearchPattern", "");
    assertEquals(MessageCodes.MANDATORY_FIELD, message());
    assertNull(catalog());
    // "10x" is not a valid product code, so the sub-search is refused.
    call(Actions.subSearch, "ProductSearchId", "10x");
    assertEquals(MessageCodes.INVALID_PRODUCT_CODE, message());
  }

  @Test
  public void browseBySubCommodityAndMyProducts() throws Exception {
    login("3", "300001");
    assertEquals("/main/search_results.jsp", call(Actions.productListByCommodity, "ItemTypeId", "W", "SubCommodityId", "WHT"));
    assertEquals(7, catalog().size());
    // The alternate list for product 200101 within beer/LAG holds two products.
    call(Actions.alternateProductList, "ItemTypeId", "B", "SubCommodityId", "LAG", "ProductId", "200101");
    assertEquals(2, catalog().size());
    // The customer's own product list holds six products, and the print action forwards to a
    // printable page.
    call(Actions.aggregateProductList);
    assertEquals(6, catalog().size());
    assertEquals("/main/print_search_results.jsp", call(Actions.printAggregateList));
  }

  @Test
  public void historyListsThePlacedOrdersOfAProduct() throws Exception {
    login("3", "300001");
    assertEquals("/main/product_history.jsp", call(Actions.productHistory, "ProductId", "100101"));
    ProductViewWrapper history = (ProductViewWrapper) value("ProductHistoryWrapper");
    // The three placed purchases of 100101, where the first is web order 600 and the third has a
    // line price of 255.42.
    assertEquals(3, history.size());
    assertEquals("600", ((Purchase) history.getProduct(0)).webOrderId.toString());
    assertEquals("255.42", ((Purchase) history.getProduct(2)).linePrice.toString());
    assertEquals("/main/product_history.jsp", call(Actions.productHistoryPager, "PageNumber", "1"));
  }

  @Test
  public void myProductsDownloadAsASpreadsheet() throws Exception {
    login("3", "300001");
    assertNull(call(Actions.aggregateProductListExcel, "ListType", "AggregateProductList", "FileType", "xlsx"));
    Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    assertEquals("CTN COST (INC TAXES & ALLOWANCE)", sheet.getRow(0).getCell(4).getStringCellValue());
    // getLastRowNum is zero-based, so 6 means a header row plus six product rows, matching the six
    // products of the customer's list.
    assertEquals(6, sheet.getLastRowNum());
  }

  @Test
  public void aRepsCatalogueDownloadsAsASpreadsheet() throws Exception {
    login("3", "300001");
    call(Actions.search, "SearchPattern", "750ml");
    // The supplier is put straight into the session because the download reads it from there.
    session.setAttribute("SupplierWrapper", new SupplierWrapper(DataAccess.queryOne(Supplier.class,
        "SELECT * FROM SUPPLIER WHERE STATEID = '3' AND SUPPLIERID = '10001'")));
    assertNull(call(Actions.downloadCatalog));
    Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    assertEquals("Red Wine", sheet.getRow(3).getCell(0).getStringCellValue());
    assertEquals("Greenvale Estate Imports", sheet.getRow(4).getCell(8).getStringCellValue());
    assertEquals("Greenvale Wines", sheet.getRow(7).getCell(8).getStringCellValue());
    // The last row index is 27, which includes the 22 products found by the "750ml" search.
    assertEquals(2 + 3 + 22, sheet.getLastRowNum());
  }

  @Test
  public void theProductListDownloadsAsAPdf() throws Exception {
    login("3", "300001");
    // Without a Token the action forwards to the list page; with one, it writes the PDF itself.
    assertEquals("/main/product_list.jsp", call(Actions.exportProductsAsPdf));
    assertNull(call(Actions.exportProductsAsPdf, "Token", "123"));
    assertEquals("application/pdf", response.getContentType());
    // ISO-8859-1 maps each byte to one char, so the binary header can be read as "%PDF".
    assertTrue(new String(response.getContentAsByteArray(), "ISO-8859-1").startsWith("%PDF"));
  }
}
