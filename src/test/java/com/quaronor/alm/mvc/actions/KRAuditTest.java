/*
 * Signs in supplier reps and drives the key retail audit actions, reading the audit from the
 * KRAuditDetailsWrapper request value and checking scores both there and in the database. saveForm
 * builds a save request from whatever audit the last action loaded, so it must follow
 * krAuditDetails. The first test covers the store search, the rescoring of an older audit and the
 * two downloads. The second saves one audit as incomplete and completes another, which makes it
 * read-only and sends mail.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreListWrapper;
import com.quaronor.data.DataAccess;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;

/**
 * A rewards supplier's rep finds the stores to audit, opens an audit (rescored when its range
 * grew), starts and saves audits with and without a cool room, completes one (mail), downloads the
 * planogram and the blank audit sheet.
 */
public class KRAuditTest extends ControllerTestSupport {

  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * Reads the wrapper of the most recent request, so it reflects the last krAuditDetails or
   * krSaveAudit call.
   */
  private KRAuditDetailsWrapper audit() {
    return (KRAuditDetailsWrapper) request.getAttribute("KRAuditDetailsWrapper");
  }

  /**
   * Runs the store search with the given name-value pairs and returns how many stores it found.
   */
  private int stores(String... search) throws Exception {
    call(Actions.krStoreSearch, search);
    return ((KRStoreListWrapper) request.getAttribute("KRStoreListWrapper")).getKeyRetailStoreList().size();
  }

  /**
   * @return the save form of the open audit: every product in stock, in position and in the cool room where that is
   *         checked; the first category signed off, the others disputed; complete or not
   */
  private String[] saveForm(boolean complete) {
    List<String> form = new ArrayList<String>();
    KeyRetailAudit header = audit().getKeyRetailAudit();
    form.add("KRAuditId");
    form.add(header.krAuditId.getAsText());
    form.add("CustomerId");
    // The customer id is "7", then the state, then the customer number: state 3 and customer
    // 300001 give 73300001, the form krAuditDetails takes.
    form.add("7" + audit().getKeyRetailStore().stateId + audit().getKeyRetailStore().customerId);
    form.add("KRFlagAuditComplete");
    form.add(String.valueOf(complete));
    for (KeyRetailCatagory category : audit().getKeyRetailCatList()) {
      // Sign-off is true only for the first category. Before it, the form holds just the six
      // header entries, and each category adds eight more, so later categories see a larger size
      // and are disputed.
      String[] fields = { "KRCategoryID", category.krCategoryId.getAsText(), "StoreStacks", "5", "KRFlagStoreCatSignOff",
          String.valueOf(form.size() == 6), "KRAuditComment", "Checked" };
      form.addAll(java.util.Arrays.asList(fields));
      for (KeyRetailRewardGroup group : category.keyRetailRewardGroupList) {
        for (KeyRetailProduct p : group.keyRetailProductList) {
          // Each product adds twelve entries; the position and cool-room flags take the text of
          // the product's own checkPosition and inCoolRoom values.
          String[] flags = { "KRAuditProductID", p.krAuditProductId.getAsText(), "KRFlagInStock", "true",
              "KRFlagCorrectPosition", p.checkPosition.getAsText(), "KRFlagOnPromo", "false", "KRFlagPromoTicketed",
              "false", "KRFlagInCoolroom", p.inCoolRoom.getAsText() };
          form.addAll(java.util.Arrays.asList(flags));
        }
      }
    }
    return form.toArray(new String[form.size()]);
  }

  @Test
  public void repFindsStoresAndAnOpenAuditIsRescored() throws Exception {
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", "10001002", "Password", "supply1");
    assertEquals(Targets.KR_STORE_LIST.toString(), call(Actions.krStoreList));
    // Rep 10001002 sees three stores; each search below narrows them by state, brand, suburb
    // pattern or reward group.
    assertEquals(3, ((KRStoreListWrapper) request.getAttribute("KRStoreListWrapper")).getKeyRetailStoreList().size());
    assertEquals(1, stores("StateId", "2"));
    assertEquals(1, stores("StateId", "", "BrandId", "1301"));
    assertEquals(1, stores("SearchField", "CU_SUBURB", "SearchPattern", "BRIGHT"));
    assertEquals(2, stores("KRRewardGroupId", "0", "SearchField", "ALL", "SearchPattern", "300"));
    assertEquals(1, stores("KRRewardGroupId", "3"));

    // audit 1400 started before the premium sparkling joined the range: wine 57% -> 40%, audit 70% -> 54%
    assertEquals(Targets.KR_AUDIT_DETAILS.toString(), call(Actions.krAuditDetails, "CustomerId", "73300001"));
    // The rescored total and wine score are what the details show, and wine now spans three reward
    // groups.
    assertEquals(54, audit().getKeyRetailAudit().krTotalScore.internalValue());
    KeyRetailCatagory wine = audit().getKeyRetailCatList().get(0);
    assertEquals(40, wine.krTotalScore.internalValue());
    assertEquals(3, wine.keyRetailRewardGroupList.size());
    // The rescore is also written back: the wine row in KRAUDITCATEGORY holds 40.
    assertEquals(40, DataAccess.queryOne(Integer.class, "SELECT KRTOTALCATSCORE FROM KRAUDITCATEGORY WHERE KRAUDITID = 1400"
        + " AND KRCATEGORYID = 1400").intValue());

    call(Actions.downloadKeyRetailFile, "AuditFileName", "KR_planogram_wine.pdf");
    assertTrue(response.getContentAsString().startsWith("%PDF"));
    // The blank audit sheet is an .xls workbook read with HSSF. Its second sheet is Spirits, and
    // the first sheet has the cool-room column header in row 9 and a product code in row 13, both
    // zero-based.
    call(Actions.krGenerateAuditExcel, "CustomerId", "73300001");
    HSSFWorkbook sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
    assertEquals("Spirits", sheet.getSheetName(1));
    assertEquals("In Coolroom?", sheet.getSheetAt(0).getRow(9).getCell(7).getStringCellValue());
    assertEquals("100103", sheet.getSheetAt(0).getRow(13).getCell(0).getStringCellValue());
  }

  @Test
  public void auditsAreStartedSavedAndCompleted() throws Exception {
    call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId", "10001001", "Password", "supply1");
    // Bayside: extended, no cool room; its in-coolroom flags are not saved
    call(Actions.krAuditDetails, "CustomerId", "73300002");
    assertEquals(2, audit().getKeyRetailCatList().size());
    // An incomplete save returns to the editable details; with saveForm's all-in-stock answers,
    // the base, extended and total scores are each 100.
    assertEquals(Targets.KR_AUDIT_DETAILS.toString(), call(Actions.krSaveAudit, saveForm(false)));
    assertEquals(100, audit().getKeyRetailAudit().krBaseScore.internalValue());
    assertEquals(100, audit().getKeyRetailAudit().krExtdScore.internalValue());
    assertEquals(100, audit().getKeyRetailAudit().krTotalScore.internalValue());
    // The count joins products to their audit by store 1302 and must find no cool-room flag.
    assertEquals(0, DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM KRAUDITPRODUCT p JOIN KRAUDIT a"
        + " ON a.KRAUDITID = p.KRAUDITID WHERE a.IBSSTOREID = 1302 AND p.KRFLAGINCOOLROOM").intValue());

    // Harbour Street: cool room; completed with spirits disputed by the store
    call(Actions.krAuditDetails, "CustomerId", "73300001");
    String[] form = saveForm(true);
    // In saveForm's layout, a KRAuditProductID value is followed ten entries later by its
    // KRFlagInCoolroom value, so this clears that flag for the entry found as 1401.
    form[java.util.Arrays.asList(form).indexOf("1401") + 10] = "false"; // the chardonnay is not in the cool room
    // Completing the audit gives the read-only target; wine then scores 75 base and 89 total, and
    // category 1401 keeps the store stacks of 5 sent by the form.
    assertEquals(Targets.KR_AUDIT_DETAILS_READONLY.toString(), call(Actions.krSaveAudit, form));
    assertEquals(75, audit().getKeyRetailCatList().get(0).krBaseCatScore.internalValue());
    assertEquals(89, audit().getKeyRetailCatList().get(0).krTotalScore.internalValue());
    assertEquals(5, DataAccess.queryOne(Integer.class, "SELECT STORESTACKS FROM KRAUDITCATEGORY WHERE KRAUDITID = 1400"
        + " AND KRCATEGORYID = 1401").intValue());
    // Completion sends one mail to four recipients; its HTML row for Spirits reads Dispute, since
    // saveForm signed off only the first category.
    MimeMessage mail = greenMail.getReceivedMessages()[0];
    assertEquals(4, mail.getAllRecipients().length);
    assertTrue(((String) mail.getContent()).contains("<td>Spirits</td><td>Dispute</td><td>100% </td>"));
    // A completed audit opens read-only from then on.
    assertEquals(Targets.KR_AUDIT_DETAILS_READONLY.toString(), call(Actions.krAuditDetails, "CustomerId", "73300001"));
  }
}
