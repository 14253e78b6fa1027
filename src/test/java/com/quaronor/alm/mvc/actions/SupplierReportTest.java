/*
 * Checks the supplier-rep reports: the top-seller pages, stock on hand with product search, branch
 * list, Lo40 report and its spreadsheet, performance report, and the product cross-reference. Each
 * test logs in different reps with the shared password to show who may see each page. The customer
 * top-seller check places a customer wrapper straight into the session instead of logging in.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.data.DataAccess;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Top-seller pages; stock, Lo40 (with its spreadsheet) and performance reports; product
 * cross-reference.
 */
public class SupplierReportTest extends ControllerTestSupport {

  /**
   * Every rep in this data shares the password supply1, so only state and rep id vary.
   */
  private void login(String state, String rep) throws Exception {
    call(Actions.supplierRepLogin, "StateId", state, "SupplierRepId", rep, "Password", "supply1");
  }

  @Test
  public void topSellerPagesFollowThePaidFlagStateAndBusiness() throws Exception {
    // Logging in again switches reps. The same action gives the supplier page, the media-kit page,
    // or the index page for state 9.
    login("3", "10001001");
    assertEquals(Targets.TOP_SELLER_SUPPLIER.toString(), call(Actions.topSellerSupplier));
    login("3", "10003001");
    assertEquals(Targets.TOP_SELLER_MEDIA_KIT.toString(), call(Actions.topSellerSupplier));
    login("9", "10001001");
    assertEquals(Targets.INDEX.toString(), call(Actions.topSellerSupplier));
    for (String[] customer : new String[][] { { "300001", Targets.TOP_SELLER_CUSTOMER.toString() },
        { "300003", Targets.INDEX.toString() } }) {
      // The customer wrapper is built from the database row and put in the session directly.
      // Customer 300001 gets the customer page and 300003 the index page.
      session.setAttribute("CustomerWrapper", new CustomerWrapper(DataAccess.queryOne(Customer.class,
          "SELECT * FROM CUSTOMER WHERE STATEID = '3' AND CUSTOMERID = ?", customer[0])));
      assertEquals(customer[1], call(Actions.topSellerCustomer));
    }
  }

  @Test
  public void stockLo40AndPerformanceCoverTheSupplierAndItsChild() throws Exception {
    // Rep 10003001 has the stock-on-hand flag. Its list covers four products and two branches.
    login("3", "10003001");
    assertEquals(Boolean.TRUE, value("DisplaySoh"));
    assertEquals(Targets.SOH.toString(), call(Actions.stockOnHand));
    assertEquals("[200101, 200102, 200103, 300102]", value("ProductIdsWrapper").toString());
    assertEquals(2, ((List) value("BranchIdsWrapper")).size());
    // The search pattern narrows the product ids to 200102 alone.
    call(Actions.sohProductSearch, "SearchPattern", "pale");
    assertEquals("[200102]", value("ProductIdsWrapper").toString());
    assertEquals(Targets.BRANCH_LIST.toString(), call(Actions.supplierBranchList));
    assertEquals(Targets.SUPPLIER_LO40_REPORT.toString(), call(Actions.supplierLo40, "BranchId", "301"));
    assertEquals(4, ((List) value("SupplierLo40Wrapper")).size());
    // The Lo40 spreadsheet for branch 302 goes to the response, so no target comes back. Row 2
    // names the branch, and row 7 gives product 200102 with 12 in column 9, compared with zero
    // tolerance.
    assertNull(call(Actions.generateLo40Excel, "BranchId", "302"));
    HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    assertEquals("Geelong", sheet.getRow(2).getCell(8).getStringCellValue());
    assertEquals("200102", sheet.getRow(7).getCell(0).getStringCellValue());
    assertEquals(12.0, sheet.getRow(7).getCell(9).getNumericCellValue(), 0);
    assertEquals(Targets.SUPPLIER_PERFORMANCE_REPORT.toString(), call(Actions.supplierPerformance));
    assertEquals(3, ((List) value("SupplierPerformanceWrapper")).size());
    // Rep 10001001 is refused the Lo40 report, and rep 10001002 the product search.
    login("3", "10001001");
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierLo40, "BranchId", "301"));
    login("3", "10001002");
    assertEquals(Targets.INDEX.toString(), call(Actions.sohProductSearch, "SearchPattern", "shiraz"));
  }

  @Test
  public void crossReferencesAreShownSearchedAndSaved() throws Exception {
    login("3", "10001001");
    assertEquals(Targets.CROSS_REFERENCE.toString(), call(Actions.suppCrossRef));
    // The cross-reference map is keyed by product id text. Product 100103 in the range belongs to
    // supplier 10002.
    assertEquals("GV-SHZ750", ((HashMap) value("SuppCrossRefWrapper")).get("100101"));
    ProductViewWrapper products = (ProductViewWrapper) value("SupplierRangeProductsWrapper");
    assertEquals("10002", products.getProduct(new ProductId("100103")).getProductDetail().supplierId.internalValue());
    // Each product row is followed by its reference codes, and blanks are skipped. 100101 gets two
    // codes and 100103 gets one.
    assertEquals(Targets.CROSS_REFERENCE.toString(), call(Actions.updateCrossRef, "ProductId", "100101", "RefProductId",
        "GV-SHZ-12", "RefProductId", "GV-SHZ-6", "RefProductId", "", "ProductId", "100103", "RefProductId", "ES-BRUT",
        "RefProductId", "", "RefProductId", ""));
    HashMap codes = (HashMap) value("SuppCrossRefWrapper");
    // The second code of 100101 is read under key "1001011", the key where the map holds it after
    // the update.
    assertEquals("GV-SHZ-12 GV-SHZ-6 ES-BRUT", codes.get("100101") + " " + codes.get("1001011") + " " + codes.get("100103"));
    // ES-BRUT is already used by 100103, so giving it to 100102 is refused with REF_PRODUCT_ID.
    call(Actions.updateCrossRef, "ProductId", "100102", "RefProductId", "ES-BRUT", "RefProductId", "", "RefProductId", "");
    assertEquals("REF_PRODUCT_ID", ((com.quaronor.message.Message[]) request.getAttribute("messages"))[0].getCode());
    // The search for "sparkling" replaces the range with two products.
    call(Actions.crossRefSearch, "SearchPattern", "sparkling");
    assertEquals(2, ((ProductViewWrapper) value("SupplierRangeProductsWrapper")).size());
  }
}
