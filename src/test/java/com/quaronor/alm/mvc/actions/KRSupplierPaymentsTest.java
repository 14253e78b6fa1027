/*
 * Checks a head-office rep's Key Retail payment views: the payment list, the quarters of a
 * supplier or its child, the per-state summary page and two spreadsheets. summary asserts the
 * target and hands back the wrapper, and sheet parses whatever workbook the last call wrote to the
 * response. A plain rep is refused at the first page.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRPaymentQuarterWrapper;
import com.quaronor.alm.mvc.uifields.KRSupplierListWrapper;
import com.quaronor.alm.mvc.uifields.KRSupplierPublishedRatingsWrapper;

import java.io.ByteArrayInputStream;
import javax.servlet.ServletException;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * A head-office rep's Key Retail payments per published quarter and state, for the supplier and its
 * child, on the page and in the spreadsheets; a plain rep is turned away.
 */
public class KRSupplierPaymentsTest extends ControllerTestSupport {

  /**
   * Each call fails at once if the action returns any other target, so the callers only check
   * amounts. The parameters pass through unchanged.
   */
  private KRSupplierPublishedRatingsWrapper summary(String... parameters) throws Exception {
    assertEquals(Targets.KR_SUPPLIER_PAYMENT_SUMMARY.toString(), call(Actions.krSupplierPaymentSummary, parameters));
    return (KRSupplierPublishedRatingsWrapper) request.getAttribute("KRSupplierPublishedRatingsWrapper");
  }

  /**
   * Valid only right after a spreadsheet action in the same test. It parses the whole response
   * body as an HSSF workbook and takes its first sheet.
   */
  private HSSFSheet sheet() throws Exception {
    return new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
  }

  @Test
  public void paymentTotalsPerStateAndQuarter() throws Exception {
    // Rep 10001001 is the head-office rep. Its supplier has one child supplier and two previous
    // payment quarters.
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", "10001001", "Password", "supply1");
    assertEquals(Targets.KR_SUPPLIER_PAYMENT_LIST.toString(), call(Actions.krSupplierPaymentList));
    assertEquals(1, ((KRSupplierListWrapper) request.getAttribute("KRSupplierListWrapper")).getChildSuppliersList().size());
    assertEquals(Targets.KR_PAYMENT_QUARTER_LIST.toString(), call(Actions.krPaymentQuarterList, "SupplierId", "10001"));
    assertEquals(2, ((KRPaymentQuarterWrapper) request.getAttribute("KRPaymentQuarterWrapper")).getPrevPaymentQuarters()
        .size());
    // Supplier 10003 is not this rep's child, so the action must throw ServletException. The empty
    // catch is the passing case, and fail is reached only when nothing was thrown.
    try {
      call(Actions.krPaymentQuarterList, "SupplierId", "10003");
      fail("the quarters of a supplier that is not the rep's child were listed");
    }
    catch (ServletException refused) {
    }

    // State 3, quarter 1301, first page: a final payment of 399.0 over two rebate rows and two
    // categories, with the second row's store payment at 303.0.
    KRSupplierPublishedRatingsWrapper vic = summary("StateId", "3", "QuarterId", "1301", "KRPageNumber", "1");
    assertEquals("399.0", vic.getKrFinalPayment().getAsText());
    assertEquals(2, vic.getKeyRetailRebateList().size());
    assertEquals(2, vic.getKeyRetailRebateCategoryList().size());
    assertEquals("303.0", vic.getKeyRetailRebateList().get(1).krTotalStorePayment.getAsText());
    // The same quarter gives 172.5 in state 2, 31.5 for child supplier 10002 in state 3, and 142.5
    // for the earlier quarter 1300.
    assertEquals("172.5", summary("StateId", "2", "QuarterId", "1301", "KRPageNumber", "1").getKrFinalPayment().getAsText());
    assertEquals("31.5", summary("StateId", "3", "QuarterId", "1301", "KRPageNumber", "1", "SupplierId", "10002")
        .getKrFinalPayment().getAsText());
    assertEquals("142.5", summary("StateId", "3", "QuarterId", "1300", "KRPageNumber", "1").getKrFinalPayment().getAsText());

    call(Actions.generateKRSupplierPaymentSummaryExcel, "StateId", "3", "QuarterId", "1301");
    HSSFSheet sheet = sheet();
    assertEquals("3300001", sheet.getRow(7).getCell(1).getStringCellValue());
    // getLastCellNum returns one past the last cell index, so subtracting one reads the row's last
    // cell, here 438.90.
    assertEquals("438.90", sheet.getRow(9).getCell(sheet.getRow(9).getLastCellNum() - 1).getStringCellValue());
    // The all-states sheet starts its state rows at row 6, where NSW comes first, and its row 9
    // ends in 571.50.
    call(Actions.generateKRSupPaySumExcelAllstates, "QuarterId", "1301");
    sheet = sheet();
    HSSFRow nsw = sheet.getRow(6);
    assertEquals("NSW", nsw.getCell(0).getStringCellValue());
    assertEquals("72200001", nsw.getCell(2).getStringCellValue());
    assertEquals("571.50", sheet.getRow(9).getCell(sheet.getRow(9).getLastCellNum() - 1).getStringCellValue());
  }

  @Test
  public void plainRepsAreTurnedAway() throws Exception {
    // Rep 10001002 is not head office, so the payment list sends it to the index page.
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", "10001002", "Password", "supply1");
    assertEquals(Targets.INDEX.toString(), call(Actions.krSupplierPaymentList));
  }
}
