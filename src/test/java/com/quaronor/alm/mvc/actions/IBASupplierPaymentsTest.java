/*
 * Signs in a supplier rep, lists its child suppliers and the published quarters, and then reads
 * payment summaries for several state and quarter pairs. A supplier outside the rep's family is
 * refused. The same totals are then checked in the spreadsheet downloads, which are parsed back
 * from the response bytes. Both the summary and spreadsheet actions are run in their standard and
 * NoSpot forms.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBAQuarters;
import com.quaronor.alm.mvc.uifields.IBASupplierListWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.model.dao.dto.VIBASupplierRating;

import java.io.ByteArrayInputStream;
import java.util.Map;
import javax.servlet.ServletException;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * A rewards supplier's payments of a published quarter per state, from the rewards report
 * web service, on the page and in the spreadsheets.
 */
public class IBASupplierPaymentsTest extends ControllerTestSupport {

  /**
   * Always asks for page 1, checks the summary target, and returns the wrapper the action leaves
   * as a request attribute.
   */
  private IBASupplierPublishedRatingsWrapper summary(String state, String quarter) throws Exception {
    assertEquals(Targets.IBA_SUPPLIER_PAYMENT_SUMMARY.toString(), call(Actions.ibaSupplierPaymentSummary,
        "StateId", state, "QuarterId", quarter, "IBAPageNumber", "1"));
    return (IBASupplierPublishedRatingsWrapper) request.getAttribute("IBASupplierPublishedRatingsWrapper");
  }

  @Test
  public void paymentTotalsPerStateAndQuarter() throws Exception {
    // Every later call in this test relies on this rep's session in state 3.
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", "10001001", "Password", "supply1");
    assertEquals(Targets.IBA_SUPPLIER_PAYMENT_LIST.toString(), call(Actions.ibaSupplierPaymentList));
    // The rep's family contains exactly one child supplier.
    assertEquals(1, ((IBASupplierListWrapper) request.getAttribute("IBASupplierListWrapper")).getChildSuppliersList()
        .size());
    assertEquals(Targets.IBA_PAYMENT_QUARTER_LIST.toString(), call(Actions.ibaPaymentQuarterList));
    assertEquals(2, ((IBAQuarters) request.getAttribute("IBAQuarters")).getIbaPublishedQuartersList().size());

    IBASupplierPublishedRatingsWrapper vic = summary("3", "1301");
    assertEquals("541.00", vic.getFinalPayment().getAsText());
    // 541.00 × 1.1 = 595.10, the final payment with GST.
    assertEquals("595.10", vic.getFinalPaymentInclGST().getAsText());
    assertEquals(1, vic.getTotalNoOfPages().internalValue());
    // Per-entry figures are keyed by string ids. Entry 1300 has a total of 304 and a promo pass of
    // 20.
    Map<String, VIBASupplierRating> stores = vic.getVIBASupplierRating();
    assertEquals(304.0, stores.get("1300").getTotalPayment(), 0.001);
    assertEquals(20.0, stores.get("1300").getPromoPass(), 0.001);
    // The same quarter in another state, and another quarter in the same state, give different
    // totals. The summary therefore filters on both inputs.
    assertEquals("175.00", summary("2", "1301").getFinalPayment().getAsText());
    assertEquals("115.00", summary("3", "1300").getFinalPayment().getAsText());
    // Supplier 10003 is not in the rep's family, so the action must end in a ServletException.
    // Reaching fail means it was shown.
    try {
      call(Actions.ibaSupplierPaymentSummary, "StateId", "3", "QuarterId", "1301", "IBAPageNumber", "1", "SupplierId",
          "10003");
      fail("the payments of a supplier that is not the rep's child were shown");
    }
    catch (ServletException refused) {
    }

    // The NoSpot summary gives the same 175.00 for state 2, quarter 1301 as the standard one.
    call(Actions.ibaSupplierPaymentSummaryNoSpot, "StateId", "2", "QuarterId", "1301", "IBAPageNumber", "1");
    assertEquals("175.00", ((IBASupplierPublishedRatingsWrapper) request
        .getAttribute("IBASupplierPublishedRatingsWrapper")).getFinalPayment().getAsText());

    call(Actions.generateIBASupplierPaymentSummaryExcel, "StateId", "3", "QuarterId", "1301");
    // The download is read back as an HSSF workbook from the raw response body, and its first
    // sheet is checked.
    HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    assertEquals("Harbour Street Cellars", sheet.getRow(7).getCell(0).getStringCellValue());
    // The last cell of row 10 carries the same GST-inclusive total as the page, 595.10.
    assertEquals("595.10", sheet.getRow(10).getCell(sheet.getRow(10).getLastCellNum() - 1).getStringCellValue());
    call(Actions.generateIBASupplierPaymentSummaryExcelNoSpot, "StateId", "2", "QuarterId", "1301");
    sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    // In the NoSpot sheet, the supplier name is on row 6 rather than row 7.
    assertEquals("Northside Liquor", sheet.getRow(6).getCell(0).getStringCellValue());
  }
}
