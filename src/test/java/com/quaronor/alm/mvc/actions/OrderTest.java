/*
 * Exercises the ordering actions for logged-in stores through call(). Uploads and PDFs go through
 * send() instead, which builds its own request on the shared session and runs a fresh
 * AlmController. Results are checked in request values, in the streamed PDF text, and directly in
 * the database through DataAccess, where the tests look for new orders at web order ids from 10000
 * up. The tests cover splitting a basket into several orders, empty baskets, uploads, history and
 * re-orders, substitutions, and pending web-services orders.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.AlmController;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.util.ui.ALMUIConstants;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.ui.ActionMap;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.db.OrderHeader;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPart;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Orders and the basket and order PDFs: placing (and splitting) orders, uploads, the history and
 * re-orders, substitutions and the web-services orders that wait for approval.
 */
public class OrderTest extends ControllerTestSupport {

  /**
   * Signs a store in with the password the tests share; later calls in the same test rely on that
   * session.
   */
  private void login(String stateId, String customerId) throws Exception {
    call(Actions.login, "CustomerId", customerId, "StateId", stateId, "Password", "retail1");
  }

  private Basket basket() {
    return (Basket) value("BasketWrapper");
  }

  /**
   * Reads one order's status letter straight from ORDERHEADER, such as P, C or X in the last test.
   */
  private String status(int webOrderId) throws Exception {
    return DataAccess.queryOne(String.class, "SELECT ORDERSTATUS FROM ORDERHEADER WHERE WEBORDERID = ?", webOrderId);
  }

  /**
   * Dispatch a request of this test's own: a file upload, or a PDF whose images are read from the web
   * folder
   */
  private String send(ActionMap map, MockPart part) throws Exception {
    String path = map.getServerInvocationPath();
    // The servlet context is rooted at src/main/webapp with a file-system loader, so the PDF
    // actions can load their images from the web folder on disk.
    request = new MockHttpServletRequest(new MockServletContext("src/main/webapp", new FileSystemResourceLoader()),
        "POST", map.toString());
    request.setContextPath("/alm");
    request.setServletPath("/controller");
    // The path info is the last segment of the action's invocation path: /x/y gives /y.
    request.setPathInfo(path.substring(path.lastIndexOf('/')));
    // Reusing the shared session keeps the login and basket from earlier call()s.
    request.setSession(session);
    if (part != null) {
      // Only an upload gets the multipart content type; a null part sends a plain POST.
      request.setContentType("multipart/form-data; boundary=part");
      request.addPart(part);
    }
    // The request and response fields are replaced, so later assertions on response read this
    // request's output.
    response = new MockHttpServletResponse();
    // A new controller is initialised with an empty servlet config for every request.
    AlmController controller = new AlmController();
    controller.init(new MockServletConfig());
    controller.service(request, response);
    // Null when the action wrote its output itself, as the PDF exports do.
    return response.getForwardedUrl();
  }

  private String pdfText() throws Exception {
    assertEquals("application/pdf", response.getContentType());
    // Only the first page's text is extracted, so every check needs its text on page 1.
    return new PdfTextExtractor(new PdfReader(response.getContentAsByteArray())).getTextFromPage(1);
  }

  @Test
  public void anOrderSplitsIntoBonusOverrideTurnInAndRetailOrders() throws Exception {
    login("3", "300001");
    // Three products go in: one with a booking, a bonus request and rep 10003001, one with a price
    // override for rep 10001001, and one plain. The basket then counts four items.
    call(Actions.addToBasket, "ProductId", "200101", "OrderCtnQty", "10", "OrderUnitQty", "", "BookingId", "901",
        "PriceOverride", "0", "AdReqQty", "10", "AdBnsQty", "1", "AdBnsUOM", "C", "SupplierRepId", "10003001",
        "ProductId", "100101", "OrderCtnQty", "2", "OrderUnitQty", "", "BookingId", "902", "PriceOverride", "2000",
        "AdReqQty", "1", "AdBnsQty", "0", "AdBnsUOM", "", "SupplierRepId", "10001001",
        "ProductId", "100102", "OrderCtnQty", "1", "OrderUnitQty", "", "BookingId", "", "PriceOverride", "",
        "AdReqQty", "", "AdBnsQty", "", "AdBnsUOM", "", "SupplierRepId", "");
    assertEquals(4, basket().getItemCount());
    assertEquals("/main/order_confirm.jsp", call(Actions.orderPlace));
    // TOOLONGREF1 is refused with INVALID_REF_ID_LENGTH and the basket is kept, so the second
    // confirm still places every item.
    call(Actions.confirmOrder, "CustomerRef", "TOOLONGREF1", "SpecialInstructions", "");
    assertEquals(MessageCodes.INVALID_REF_ID_LENGTH, ((Message[]) request.getAttribute("messages"))[0].getCode());
    assertEquals("/main/order_response.jsp", call(Actions.confirmOrder, "CustomerRef", "HSC1", "SpecialInstructions",
        "Side door"));
    assertEquals(0, basket().getItemCount());
    // Orders from 10000 up are the ones this confirm created, sorted by id so the split order is
    // fixed.
    List<OrderHeader> orders = DataAccess.query(OrderHeader.class, "SELECT * FROM ORDERHEADER WHERE WEBORDERID >= 10000"
        + " ORDER BY WEBORDERID");
    assertEquals(4, orders.size());
    String types = "";
    for (OrderHeader order : orders) {
      // Each order adds its turn-in type and rep: bonus (B) and turn-in (T) for rep 10003001,
      // override (O) for 10001001, and a last order with neither. All four name the first order as
      // parent, the first one included.
      types += order.turnInOrderType.internalValue() + order.supplierRepId + ";";
      assertEquals(orders.get(0).getOrderKey().webOrderId.internalValue(), order.trnParentId.internalValue());
      assertEquals("HSC1", order.customerRef.internalValue());
    }
    assertEquals("B10003001;O10001001;T10003001;;", types);
    // Three ad history rows are written, and the bonus order holds a bonus line of one carton,
    // matching AdBnsQty 1 with unit C.
    assertEquals(3, DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM ADHISTORY").intValue());
    assertEquals(1, DataAccess.queryOne(Integer.class, "SELECT CTNQTY FROM ORDERLINE l JOIN ORDERHEADER o"
        + " ON o.WEBORDERID = l.WEBORDERID WHERE o.TURNINORDERTYPE = 'B' AND l.ISBONUS").intValue());
  }

  @Test
  public void anEmptyBasketPlacesNoOrder() throws Exception {
    login("3", "300001");
    // Confirming an empty basket returns to the basket page; the mobile confirm does the same
    // after emptyBasket, and no order row appears.
    assertEquals("/main/basket.jsp", call(Actions.confirmOrder, "CustomerRef", "", "SpecialInstructions", ""));
    call(Actions.addToBasket, "ProductId", "100101", "OrderCtnQty", "2", "OrderUnitQty", "");
    call(Actions.emptyBasket);
    assertEquals("/main/basket.jsp", call(Actions.mobileConfirmOrder, "CustomerRef", "", "SpecialInstructions", ""));
    assertEquals(0, DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM ORDERHEADER WHERE WEBORDERID >= 10000")
        .intValue());
  }

  @Test
  public void theBasketAndThePlacedOrderComeAsPdfs() throws Exception {
    login("3", "300001");
    call(Actions.addToBasket, "ProductId", "100104", "OrderCtnQty", "2", "OrderUnitQty", "", "ProductId", "100101",
        "OrderCtnQty", "1", "OrderUnitQty", "");
    // A null forward shows the PDF was written to the response.
    assertNull(send(Actions.exportBasketAsPdf, null));
    assertTrue(pdfText().contains("Estate Reserve Pinot Noir"));
    call(Actions.confirmOrder, "CustomerRef", "PDF1", "SpecialInstructions", "");
    assertNull(send(Actions.exportOrderAsPdf, null));
    String text = pdfText();
    // The order PDF holds the reference given at confirmation along with the ordered wine.
    assertTrue(text, text.contains("your reference number is PDF1") && text.contains("Greenvale Shiraz"));
  }

  @Test
  public void anUploadedFileIsOrderedAtOnce() throws Exception {
    login("3", "300001");
    // An empty part without a file name sends the user back to the upload page.
    assertEquals("/main/order_upload.jsp", send(Actions.externalConfirmOrder, new MockPart("UploadFile", "", new byte[0])));
    XSSFWorkbook workbook = new XSSFWorkbook();
    Sheet sheet = workbook.createSheet();
    // A header row, then three lines; the last has a leading space in its carton count and empty
    // units, yet still becomes an order line, as the count of 3 shows.
    String[][] cells = { { "Code", "Ctns", "Units" }, { "100101", "2", "0" }, { "200103", "1", "0" }, { "100102", " 1", "" } };
    for (int i = 0; i < cells.length; i++) {
      Row row = sheet.createRow(i);
      for (int j = 0; j < 3; j++) {
        row.createCell(j).setCellValue(cells[i][j]);
      }
    }
    ByteArrayOutputStream file = new ByteArrayOutputStream();
    workbook.write(file);
    assertEquals("/main/external_order_response.jsp", send(Actions.externalConfirmOrder,
        new MockPart("UploadFile", "order.xlsx", file.toByteArray())));
    OrderHeader order = (OrderHeader) value("OrderWrapper");
    // The upload is placed at once as an order with source EXT.
    assertEquals("EXT", order.orderSource.internalValue());
    assertEquals(3, DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM ORDERLINE WHERE WEBORDERID = ?",
        order.getOrderKey().webOrderId).intValue());
  }

  @Test
  public void pastOrdersAreListedShownAndOrderedAgain() throws Exception {
    login("3", "300001");
    assertEquals("/main/order_history.jsp", call(Actions.orderHistory));
    // Six orders are in the history, five of them received and none awaiting dispatch.
    assertEquals(6, ((OrderSummary) value("OrderSummaryWrapper")).orders.size());
    assertEquals("/main/order_history.jsp", call(Actions.mobileOrderHistory));
    assertEquals("/main/order_list.jsp", call(Actions.orderList, "OrderContext", ALMUIConstants.ORDER_CONTEXT_RECEIVED));
    assertEquals(5, ((OrderSummary) value("OrderSummaryWrapper")).orders.size());
    call(Actions.orderList, "OrderContext", ALMUIConstants.ORDER_CONTEXT_DISPATCH);
    assertTrue(((OrderSummary) value("OrderSummaryWrapper")).orders.isEmpty());
    // Order 603 gives no OrderWrapper to this store; in the last test it is a pending order of
    // store 200001.
    assertEquals("/main/order_detail.jsp", call(Actions.orderDetail, "WebOrderId", "603"));
    assertNull(value("OrderWrapper"));
    call(Actions.orderDetail, "WebOrderId", "700");
    assertEquals(3, ((OrderView) value("OrderWrapper")).basket.getItemCount());
    // Moving order 700 to the basket copies its three items.
    assertEquals("/main/basket.jsp", call(Actions.moveOrderToBasket, "WebOrderId", "700"));
    assertEquals(3, basket().getItemCount());
  }

  @Test
  public void anUnsuppliedLineIsReplacedByASubstitute() throws Exception {
    login("3", "300001");
    call(Actions.orderDetail, "WebOrderId", "800");
    // Product 100106 on order 800 is unavailable and is the line the substitution below replaces.
    assertEquals("100106", ((OrderView) value("OrderWrapper")).basket.getLinesUnavailable().get(0).getProductId().toString());
    assertEquals("/main/search_results.jsp", call(Actions.orderSubstitution, "ItemTypeId", "W", "SubCommodityId", "RED",
        "ProductId", "100106", "SearchContext", "Substitutes", "OrderLineNumber", "3", "WebOrderId", "800"));
    assertEquals(Boolean.TRUE, value("IsSubstitutionMode"));
    // The entry for 100106 with empty quantities comes first, then 100107 at 3 cartons; both forms
    // of the add return to the order detail.
    assertEquals(Actions.orderDetail.getServerInvocationPath(), call(Actions.addSubstitution, "ProductId", "100106", "OrderCtnQty", "",
        "OrderUnitQty", "", "ProductId", "100107", "OrderCtnQty", "3", "OrderUnitQty", ""));
    assertEquals(Actions.orderDetail.getServerInvocationPath(), call(Actions.mobileAddSubstitution, "ProductId", "100107", "OrderCtnQty", "4",
        "OrderUnitQty", ""));
    assertEquals(Actions.customerHome.getServerInvocationPath(), call(Actions.updateOrder, "IsSelected", "false", "OrderLineNumber", "3",
        "WebOrderId", "800"));
    OrderView order = (OrderView) new com.quaronor.common.services.OrderService().findViewOrder(
        new com.quaronor.model.field.WebOrderId(800));
    assertTrue(order.basket.getLinesUnavailable().isEmpty());
    assertEquals("100107", order.basket.getLinesAvailable().get(2).getProductId().toString());
    assertEquals(4, order.basket.getLinesAvailable().get(2).ctnQty.internalValue());
  }

  @Test
  public void webServicesOrdersAreApprovedCancelledOrMovedToTheBasket() throws Exception {
    login("2", "200001");
    assertEquals("/main/order_approval_pending.jsp", call(Actions.orderApprovalPending));
    // Store 200001 has three web-services orders waiting for approval.
    assertEquals(3, ((List) value("OrderSummaryWrapper")).size());
    assertEquals("/main/pending_order_detail.jsp", call(Actions.pendingOrderDetail, "WebOrderId", "603",
        "IsOrderDetailFormView", "false"));
    assertEquals(2, ((OrderView) value("OrderWrapper")).basket.getItemCount());
    assertEquals("/main/order_approval_pending.jsp", call(Actions.approvePendingOrders, "ApproveOrder", "true",
        "WebOrderId", "603"));
    call(Actions.approvePendingOrders, "ApproveOrder", "false", "WebOrderId", "604");
    // Approving 603 sets status P and declining 604 sets C.
    assertEquals("P", status(603));
    assertEquals("C", status(604));
    // Moving pending order 801 to the basket sets it to X and fills the basket with two items; the
    // cancelled 604 is then added, and its product appears as the third line.
    assertEquals("/main/basket.jsp", call(Actions.movePendingOrderToBasket, "WebOrderId", "801"));
    assertEquals("X", status(801));
    assertEquals(2, basket().getItemCount());
    assertEquals("/main/basket.jsp", call(Actions.cancelledPendingOrdersBasket, "WebOrderId", "604"));
    assertEquals("300101", basket().getLinesAvailable().get(2).getProductId().toString());
  }
}
