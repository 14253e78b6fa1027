/*
 * Drives the Key Retail rewards actions as a logged-in retailer and checks the view target each
 * action returns and the wrapper it leaves in the request. Every test logs in first, then calls
 * actions in order. Each wrapper is read after the call that produced it, so the assertions depend
 * on that order. The dispute test counts mails caught by an in-process SMTP server. The first test
 * ends by changing the database, which changes where krRewards leads.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRStoreAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreRatingsWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreWrapper;
import com.quaronor.config.MailConfig;
import com.quaronor.data.DataAccess;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;

/**
 * A Key Retail store's list, profile, rebates of the current and a previous quarter, their
 * spreadsheet and audit, and a rebate dispute by mail; customers outside the programme are turned away.
 */
public class KRStoreRewardsTest extends ControllerTestSupport {

  /**
   * A GreenMail rule starts an SMTP server around each test, so getReceivedMessages sees only
   * mails sent during the current test.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * All customers share state 3 and one password. Later calls in the test rely on the session this
   * login sets up.
   */
  private void login(String customer) throws Exception {
    call(Actions.login, "CustomerId", customer, "StateId", "3", "Password", "retail1");
  }

  /**
   * Read again after each ratings call, so it reflects whichever quarter action ran last rather
   * than a stale copy.
   */
  private KRStoreRatingsWrapper ratings() {
    return (KRStoreRatingsWrapper) request.getAttribute("KRStoreRatingsWrapper");
  }

  @Test
  public void storeSeesItsRebatesAndAudits() throws Exception {
    login("300001");
    // Customer 300001 has two stores, so the list target is returned.
    assertEquals(Targets.KR_CUSTOMER_STORE_LIST.toString(), call(Actions.krRewards));
    assertEquals(2, ((KRStoreWrapper) request.getAttribute("KRStoreWrapper")).getStoreList().size());
    assertEquals(Targets.KR_STORE_PROFILE.toString(), call(Actions.krStoreProfile, "StoreId", "1300"));
    KRStoreWrapper profile = (KRStoreWrapper) request.getAttribute("KRStoreWrapper");
    // Store 1300 has one current-quarter rebate row and none for the previous quarter.
    assertEquals(1, profile.getCurrentQuarterList().size());
    assertEquals(0, profile.getPrevQuarterList().size());

    assertEquals(Targets.KR_CUSTOMER_STORE_RATINGS.toString(), call(Actions.krStoreQuarterlyRatings, "StoreId", "1300",
        "QuarterId", "1301"));
    // Quarter 1301 for store 1300 yields three rebate categories, a final payment of 411.0 and a
    // passed promotion audit.
    List<KeyRetailRebateCategory> categories = ratings().getKeyRetailRebateCategoryList();
    assertEquals(3, categories.size());
    assertEquals("Greenvale Estate Imports", categories.get(0).keyRetailRebateList.get(0).krSupplierName.internalValue());
    assertEquals("411.0", ratings().getKrFinalPayment().getAsText());
    assertEquals("PASS", ratings().getKrPromoAudit().internalValue());
    // This call replaces the ratings wrapper, so the FAIL and 90.0 checks below describe this
    // call's result and no longer the 1301 quarter.
    call(Actions.krStorePrevQuarterRatings, "StoreId", "1301", "QuarterId", "1300");
    assertEquals("FAIL", ratings().getKrPromoAudit().internalValue());
    assertEquals("90.0", ratings().getKrFinalPayment().getAsText());

    // The supplier, quarter and store together select one audit, shown read-only, with a total
    // score of 71.
    assertEquals(Targets.KR_STORE_AUDIT_DETAILS_READONLY.toString(), call(Actions.krStoreAuditDetails, "KRSupplierID",
        "10001", "QuarterId", "1301", "StoreId", "1300"));
    KRStoreAuditDetailsWrapper audit = (KRStoreAuditDetailsWrapper) request.getAttribute("KRStoreAuditDetailsWrapper");
    assertEquals(71, audit.getKeyRetailAudit().krTotalScore.internalValue());
    assertEquals(2, audit.getKeyRetailCatList().get(0).keyRetailRewardGroupList.get(0).keyRetailProductList.size());

    // The spreadsheet goes straight into the response body, not a target. getRow(9) is the tenth
    // row, because POI rows are zero-based; cells 5 and 7 hold its status and remark.
    call(Actions.krGenerateStoreRatingExcel, "StoreId", "1300", "QuarterId", "1301");
    HSSFRow spirits = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0).getRow(9);
    assertEquals("Investigated", spirits.getCell(5).getStringCellValue());
    assertTrue(spirits.getCell(7).getStringCellValue().startsWith("The audit photos"));

    // Turning off the active flag of store 1301 leaves the customer one active store. krRewards
    // then returns the store profile action's path instead of the list target.
    DataAccess.update("UPDATE IBASTORE SET IBSACTIVEFLAG = FALSE WHERE IBSSTOREID = 1301");
    assertEquals(Actions.krStoreProfile.getServerInvocationPath(), call(Actions.krRewards));
  }

  @Test
  public void rebateDisputeIsMailedOnceAndNeedsAReason() throws Exception {
    login("300001");
    // The review page for rebate 1400 must open before a dispute is filed against it.
    assertEquals(Targets.KR_STORE_REBATE_REVIEW.toString(), call(Actions.krStoreQuarterlyReview, "KRSupplierRebateID",
        "1400", "StoreId", "1300", "QuarterId", "1301"));
    // The comment value is left off so that append can add a different comment for each dispute
    // below.
    String[] dispute = { "KRSupplierRebateID", "1400", "StoreId", "1300", "QuarterId", "1301", "KRCustomerComment" };
    // A blank comment sends the retailer back to the ratings action without mailing, which the
    // zero count below confirms.
    assertEquals(Actions.krStoreQuarterlyRatings.getServerInvocationPath(), call(Actions.krRebateDispute, append(dispute, " ")));
    // A dispute on rebate 1404 of store 1302 also sends no mail, since the count is still zero
    // after it.
    call(Actions.krRebateDispute, "KRSupplierRebateID", "1404", "StoreId", "1302", "QuarterId", "1301",
        "KRCustomerComment", "Only 500 litres were bought");
    assertEquals(0, greenMail.getReceivedMessages().length);
    // Only the first valid dispute mails. The repeat with "Again" leaves the count at one, and the
    // rebate's review status becomes D.
    call(Actions.krRebateDispute, append(dispute, "Only 900 litres were bought"));
    call(Actions.krRebateDispute, append(dispute, "Again"));
    MimeMessage[] mails = greenMail.getReceivedMessages();
    assertEquals(1, mails.length);
    assertEquals(MailConfig.MAIL_KR_ADMIN_ADDRESS, mails[0].getAllRecipients()[0].toString());
    assertTrue(mails[0].getFrom()[0].toString().contains("orders@harbourcellars.example.com"));
    assertTrue(((String) mails[0].getContent()).contains("Only 900 litres were bought"));
    assertEquals("D", DataAccess.queryOne(String.class, "SELECT KRREBATEREVIEWSTATUS FROM KRSUPPLIERREBATE"
        + " WHERE KRSUPPLIERREBATEID = 1400"));
  }

  /**
   * copyOf pads the copy with one null slot, which is then filled. The input array is left
   * unchanged, so dispute can be reused. Seven entries plus a comment give eight.
   */
  private static String[] append(String[] values, String last) {
    String[] all = java.util.Arrays.copyOf(values, values.length + 1);
    all[values.length] = last;
    return all;
  }

  @Test
  public void customersOutsideTheProgrammeAreTurnedAway() throws Exception {
    // Customer 300002 is outside the programme and is sent to the index page.
    login("300002");
    assertEquals(Targets.INDEX.toString(), call(Actions.krRewards));
  }
}
