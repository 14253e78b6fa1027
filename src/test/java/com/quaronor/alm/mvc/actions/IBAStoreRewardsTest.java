/*
 * Walks a rewards-store customer through the store list, the profile, the supplier map and the
 * quarterly ratings, then through agreeing or disputing. Ratings come from the
 * IBAStoreRatingsWrapper that the actions keep in the session, while lists and profiles sit on the
 * request. A dispute is mailed with a spreadsheet attached, and attachedSheet opens it from the
 * n-th caught message after checking that it went to the rewards administrator.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBAStoreRatingsWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreWrapper;
import com.quaronor.common.services.IBACustomerService.StoreRating;
import com.quaronor.config.MailConfig;
import com.quaronor.data.DataAccess;

import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;

/**
 * A rewards store's list, profile, ratings and payments, agreeing to them or disputing them by
 * mail, and the guard for a customer outside the programme.
 */
public class IBAStoreRewardsTest extends ControllerTestSupport {

  /**
   * Uses GreenMail's standard test SMTP setup.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * Store 1300 in quarter 1301, passed to each rating action as its form fields.
   */
  private static final String[] STORE = { "StoreId", "1300", "QuarterId", "1301" };

  private void login(String customer) throws Exception {
    // Every customer here signs in to state 3 with the same password.
    call(Actions.login, "CustomerId", customer, "StateId", "3", "Password", "retail1");
  }

  @Test
  public void storeSeesItsRatingsAndPaymentsAndAgrees() throws Exception {
    login("300001");
    assertEquals(Targets.IBA_STORE_LIST.toString(), call(Actions.ibaRewards));
    // Customer 300001 sees two stores, and store 1300 has two display ratings.
    assertEquals(2, ((IBAStoreWrapper) request.getAttribute("IBAStoreWrapper")).getStoreList().size());
    assertEquals(Targets.IBA_STORE_PROFILE.toString(), call(Actions.ibaStoreProfile, "StoreId", "1300"));
    assertEquals(2, ((IBAStoreWrapper) request.getAttribute("IBAStoreWrapper")).getDisplayRating().size());
    call(Actions.ibaStoreSuppliers, "StoreId", "1300");
    // The key order is part of the assertion, so it depends on the map type and on the order in
    // which the action fills it.
    assertEquals("[10002, 10001]", ((IBAStoreWrapper) request.getAttribute("IBAStoreWrapper")).getVIBAStoreSuppliers().keySet()
        .toString());

    assertEquals(Targets.IBA_CUSTOMER_STORE_RATINGS.toString(), call(Actions.ibaStoreQuarterlyRatings, STORE));
    IBAStoreRatingsWrapper ratings = (IBAStoreRatingsWrapper) session.getAttribute("IBAStoreRatingsWrapper");
    Map<String, List<StoreRating>> byCategory = ratings.getVIBARewRating();
    // Ratings are grouped by category name into three groups, with two Premium wine rows and one
    // Spirits row.
    assertEquals("[Premium wine, Sparkling, Spirits]", byCategory.keySet().toString());
    assertEquals(2, byCategory.get("Premium wine").size());
    assertEquals(1, byCategory.get("Spirits").size());
    // Both totals are compared as internal integer values; the final payment is compared as
    // formatted text.
    assertEquals(27900, ratings.getTotalFocusPayment().internalValue());
    assertEquals(3000, ratings.getTotalSpotLightPayment().internalValue());
    assertEquals("349.00", ratings.getFinalPayment().getAsText());
    // This quarter can still be disputed or accepted.
    assertTrue(ratings.canDisputeAccept());

    // The new-style ratings replace the wrapper in the session; under them Spirits has two rows,
    // and the first is Whisky with 800 litres and two sub-categories.
    call(Actions.ibaStoreQuarterlyRatingsNew, STORE);
    List<StoreRating> spirits = (List<StoreRating>) ((IBAStoreRatingsWrapper) session.getAttribute("IBAStoreRatingsWrapper"))
        .getVIBARewRating().get("Spirits");
    assertEquals(2, spirits.size());
    assertEquals("Whisky", spirits.get(0).categoryName.internalValue());
    assertEquals(800, spirits.get(0).litres.internalValue());
    assertEquals(2, spirits.get(0).subCatCount.internalValue());

    // Agreeing redirects to the store-list controller and leaves one response row for quarter
    // 1301.
    assertEquals("/controller/IBACustomerStoreList", call(Actions.ibaAgreeRatings, STORE));
    assertEquals(1, DataAccess.query(Integer.class, "SELECT IBSSTOREID FROM IBASTORERESPONSE WHERE IQRQUARTERID = 1301")
        .size());
  }

  @Test
  public void disputeFormsAreMailedWithTheChangedRatingsOnly() throws Exception {
    login("300001");
    assertEquals(Targets.IBA_DISPUTE_FORM.toString(), call(Actions.ibaDisputeForm, STORE));
    // These are parallel repeated fields: the i-th value of each name belongs to the i-th row,
    // here Premium wine and then Sparkling. Premium wine's litres change from 1200 to 1350.
    String[] form = { "StoreId", "1300", "StoreName", "Harbour Street Cellars", "QuarterId", "1301", "PromoRating",
        "85", "Name", "Greenvale Wines", "Name", "Greenvale Wines", "CategoryName", "Premium wine", "CategoryName",
        "Sparkling", "RatedBy", "10001001", "RatedBy", "10001001", "Literage", "true", "Literage", "false",
        "CategorySales", "false", "CategorySales", "false", "OrigLitres", "1200", "Litres", "1350", "OrigLitres", "0",
        "Litres", "0", "Sales", "0", "Sales", "5400.5", "OrigSpotLightLitres", "300", "SpotLightLitres", "300",
        "OrigSpotLightLitres", "0", "SpotLightLitres", "0", "SpotLightSales", "0", "SpotLightSales", "0",
        "OrigFocusRating", "90", "FocusRating", "90", "OrigFocusRating", "75", "FocusRating", "75", "OrigSpotRating",
        "80", "SpotRating", "80", "OrigSpotRating", "0", "SpotRating", "0" };
    assertEquals(Targets.IBA_DISPUTE_FORM_CONFIRM.toString(), call(Actions.sendMailIBADisputeForm, form));
    HSSFSheet sheet = attachedSheet(0);
    // Row 6 names the changed category and row 7 holds its new litres; there is no row 8, so the
    // sheet lists only that one rating.
    assertEquals("Premium wine", sheet.getRow(6).getCell(0).getStringCellValue());
    assertEquals("1350", sheet.getRow(7).getCell(2).getStringCellValue());
    assertEquals(null, sheet.getRow(8));

    assertEquals(Targets.IBA_DISPUTE_FORM_NEW.toString(), call(Actions.ibaDisputeFormNew, STORE));
    // The new form sends two Spirits rows with sub-category counts; the change is litres from 800
    // to 900.
    String[] newForm = { "StoreId", "1300", "StoreName", "Harbour Street Cellars", "QuarterId", "1301", "PromoRating",
        "85", "Name", "Greenvale Wines", "Name", "Greenvale Wines", "CategoryName", "Spirits", "CategoryName",
        "Spirits", "RatedBy", "10001001", "RatedBy", "10001001", "Literage", "true", "Literage", "false",
        "CategorySales", "false", "CategorySales", "false", "OrigLitres", "800", "Litres", "900", "OrigLitres", "0",
        "Litres", "0", "OrigSales", "0", "Sales", "0", "OrigSales", "0", "Sales", "0", "OrigFocusRating", "85",
        "FocusRating", "85", "OrigFocusRating", "70", "FocusRating", "70", "SubCatCount", "2", "SubCatCount", "0" };
    assertEquals(Targets.IBA_DISPUTE_FORM_CONFIRM.toString(), call(Actions.sendMailIBADisputeFormNew, newForm));
    sheet = attachedSheet(1);
    assertEquals("900", sheet.getRow(7).getCell(1).getStringCellValue());
    // The new-style sheet puts the new litres in column 1 and both rows' focus ratings, joined by
    // a comma as 85,70, in column 2.
    assertEquals("85,70", sheet.getRow(7).getCell(2).getStringCellValue());
  }

  /** @return the dispute form attached to the n-th mail, which goes to the rewards administrator */
  private HSSFSheet attachedSheet(int n) throws Exception {
    MimeMessage mail = greenMail.getReceivedMessages()[n];
    // The first recipient has to be the rewards administrator address from the mail configuration.
    assertEquals(MailConfig.MAIL_IBA_ADMINISTRATOR_AUS, mail.getAllRecipients()[0].toString());
    MimeMultipart parts = (MimeMultipart) mail.getContent();
    // Body part 1 holds the attachment, which is read as an HSSF workbook; only its first sheet is
    // returned.
    return new HSSFWorkbook(parts.getBodyPart(1).getInputStream()).getSheetAt(0);
  }

  @Test
  public void customersOutsideTheProgrammeAreTurnedAway() throws Exception {
    login("300002");
    // Customer 300002 is sent to the index page both for the announcement and for the new-style
    // ratings.
    assertEquals(Targets.INDEX.toString(), call(Actions.ibaRewardsAnnouncement));
    assertEquals(Targets.INDEX.toString(), call(Actions.ibaStoreQuarterlyRatingsNew, STORE));
    // Signing in as 300001 in the same session then opens the announcement.
    login("300001");
    assertEquals(Targets.IBA_REWARDS_ANNOUNCEMENT.toString(), call(Actions.ibaRewardsAnnouncement));
  }
}
