/*
 * Tests the supplier-rep side of the rewards programme. Reps sign in to state 3 through
 * supplierRepLogin. The rating actions keep an IBASupplierWrapper in the session, which ratings()
 * reads, while list pages put their wrappers on the request. Excel actions write a workbook to the
 * response and return no view, and sheet() parses the first sheet from those bytes.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBAQuarters;
import com.quaronor.alm.mvc.uifields.IBASupplierListWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierWrapper;
import com.quaronor.model.dao.dto.VIBASupplierRating;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * A head-office rep of a rewards supplier rates stores of the current quarter (saved and read
 * again), searches them, sees the published ratings, profile and audit lists and their spreadsheets;
 * other reps are turned away.
 */
public class IBASupplierRatingsTest extends ControllerTestSupport {

  private void login(String rep) throws Exception {
    // Every rep here signs in to state 3 with the same password.
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", rep, "Password", "supply1");
  }

  private IBASupplierWrapper ratings() {
    // Reads the wrapper from the session each time, so it reflects the latest action.
    return (IBASupplierWrapper) session.getAttribute("IBASupplierWrapper");
  }

  private HSSFSheet sheet() throws Exception {
    // Parses the whole response body as an .xls workbook, so call it right after an export action
    // has written one.
    return new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
  }

  @Test
  public void headOfficeRepRatesStoresAndReadsTheRatingsAgain() throws Exception {
    login("10001001");
    assertEquals(Targets.IBA_SUPPLIER_RATING_LIST.toString(), call(Actions.ibaSupplierRatingList));
    // Rep 10001001 sees one child supplier and, for supplier 10001, two published quarters.
    assertEquals(1, ((IBASupplierListWrapper) request.getAttribute("IBASupplierListWrapper")).getChildSuppliersList()
        .size());
    assertEquals(Targets.IBA_QUARTER_LIST.toString(), call(Actions.ibaQuarterList, "SupplierId", "10001"));
    assertEquals(2, ((IBAQuarters) request.getAttribute("IBAQuarters")).getIbaPublishedQuartersList().size());

    assertEquals(Targets.IBA_SUPPLIER_STORE_RATINGS.toString(), call(Actions.ibaSupplierRatings, "StateId", "3"));
    Map<String, VIBASupplierRating> stores = ratings().getVIBASupplierRating();
    // Stores are keyed by id in the order 1302, 1300, 1301, and each store maps category ids to
    // its ratings.
    assertEquals("[1302, 1300, 1301]", stores.keySet().toString());
    assertEquals(3, ratings().getIbaRewardsCategoryList().size());
    assertEquals(500, stores.get("1300").getCategoryRatingMap().get("1300").getIraLitres());
    // Store 1301 has not been rated yet, so its rated flag is null.
    assertNull(stores.get("1301").getIraRated());

    // store 1301: wine 777 litres rated 66%, sparkling $120.50 at 55%, whisky 40%, gin 45%
    call(Actions.ibaSaveSupplierRatings, "StateId", "3", "IsSearch", "false", "StoreId", "1301", "Rated", "Y",
        "CategoryId", "1300", "CategoryId", "1301", "CategoryId", "1302", "CategoryId", "1303", "CategoryId", "1304",
        "QuarterId", "1302", "QuarterId", "1302", "QuarterId", "1302", "QuarterId", "1302", "QuarterId", "1302",
        "Litres", "777", "Litres", "0", "Litres", "30", "Litres", "", "Litres", "",
        "Sales", "0", "Sales", "120.50", "Sales", "0", "Sales", "", "Sales", "",
        "FocusRating", "66", "FocusRating", "55", "FocusRating", "", "FocusRating", "40", "FocusRating", "45",
        "AuditFileName", "", "AuditFileName", "", "AuditFileName", "", "AuditFileName", "", "AuditFileName", "");
    // Five parallel rows cover categories 1300 to 1304, all in quarter 1302, and blank Litres or
    // Sales values are sent empty; the wrapper's save flag reports that the save went through.
    assertEquals(true, ratings().isSave());
    call(Actions.ibaSupplierRatings, "StateId", "3");
    VIBASupplierRating store = (VIBASupplierRating) ratings().getVIBASupplierRating().get("1301");
    // Reloading reads the saved values back: rated Y, 777 litres at 66% for 1300, 120.5 sales for
    // 1301, and 45% nested under 1302 as sub-category 1304.
    assertEquals("Y", store.getIraRated());
    assertEquals(777, store.getCategoryRatingMap().get("1300").getIraLitres());
    assertEquals(66, store.getCategoryRatingMap().get("1300").getIraFocusRat());
    assertEquals(120.5, store.getCategoryRatingMap().get("1301").getIraSales(), 0.001);
    assertEquals(45, store.getCategoryRatingMap().get("1302").getSubCategoryRatingMap().get("1304").getIraFocusRat());

    // A store-name search for docklands narrows the stores to 1301.
    call(Actions.ibaSupplierRatingsSearch, "StateIdIBA", "3", "SearchField", "storeName", "SearchPattern", "docklands");
    assertEquals("[1301]", ratings().getVIBASupplierRating().keySet().toString());
    // An empty search pattern is refused with a message.
    call(Actions.ibaSupplierRatingsSearch, "StateIdIBA", "3", "SearchField", "storeName", "SearchPattern", "");
    assertNotNull(request.getAttribute("messages"));

    assertNull(call(Actions.generateIBARewardsExcel, "StateId", "3", "SupplierId", "10001"));
    // Row 8 of the export is the Docklands store, with its 777 litres as a number in column 6.
    assertEquals("Harbour Street Cellars Docklands", sheet().getRow(8).getCell(0).getStringCellValue());
    assertEquals(777, sheet().getRow(8).getCell(6).getNumericCellValue(), 0);
  }

  @Test
  public void publishedRatingsProfileAndAuditLists() throws Exception {
    login("10001001");
    String[] quarter = { "StateId", "3", "SelectedQuarterId", "1301", "SupplierId", "10002" };
    // Published ratings are for the selected quarter 1301 of supplier 10002 and sit on the
    // request, not in the session.
    assertEquals(Targets.IBA_SUPPLIER_PUBLISHED_RATINGS.toString(), call(Actions.ibaSupplierPublishedRatings, quarter));
    Map<String, VIBASupplierRating> stores = ((IBASupplierPublishedRatingsWrapper) request
        .getAttribute("IBASupplierPublishedRatingsWrapper")).getVIBASupplierRating();
    assertEquals(250, stores.get("1300").getCategoryRatingMap().get("1300").getIraLitres());
    call(Actions.ibaSupplierPublishedRatingsNoSpot, quarter);
    assertNull(call(Actions.generateIBARatingsExcel, "StateId", "3", "SelectedQuarterId", "1301"));
    // In the ratings export, row 5 holds the header and row 6 the first figures; the no-spotlight
    // export has category names in row 4.
    assertEquals("KEY RETAIL LITERAGE", sheet().getRow(5).getCell(6).getStringCellValue());
    assertEquals(900, sheet().getRow(6).getCell(6).getNumericCellValue(), 0);
    assertNull(call(Actions.generateIBARatingsExcelNoSpot, "StateId", "3", "SelectedQuarterId", "1301"));
    assertEquals("Spirits", sheet().getRow(4).getCell(9).getStringCellValue());

    // The profile list and audit list pages open for this rep.
    assertEquals(Targets.IBA_SUPPLIER_PROFILE_LIST.toString(), call(Actions.ibaSupplierProfileList));
    assertEquals(Targets.IBA_SUPPLIER_AUDIT_LIST.toString(), call(Actions.ibaSupplierAuditList));
    // The state-2 audit export lists customer 200002, with N in column 11.
    assertNull(call(Actions.generateIBAAuditListExcel, "StateId", "2", "SupplierId", "10001"));
    assertEquals("200002", sheet().getRow(6).getCell(0).getStringCellValue());
    assertEquals("N", sheet().getRow(6).getCell(11).getStringCellValue());
  }

  @Test
  public void onlyHeadOfficeRepsOfRewardsSuppliersMayRate() throws Exception {
    // Rep 10003001 is sent to the index page for the rating list and the ratings, and rep 10001002
    // for the audit list.
    login("10003001");
    assertEquals(Targets.INDEX.toString(), call(Actions.ibaSupplierRatingList));
    assertEquals(Targets.INDEX.toString(), call(Actions.ibaSupplierRatings, "StateId", "3"));
    login("10001002");
    assertEquals(Targets.INDEX.toString(), call(Actions.ibaSupplierAuditList));
  }
}
