/*
 * Covers supplier reps: sign-in and sign-out, a temporary password that must be changed, a
 * forgotten password sent by mail, and head-office maintenance of reps guarded against other
 * suppliers and plain reps. Mails are caught by an in-process SMTP server, and mailedPassword
 * pulls the temporary password out of the most recent one. Tests that check a reset rely on
 * calling it after each mailing action.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.db.SupplierRep;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * Rep sign-in, forced and forgotten password, sign-out; rep maintenance and its head-office guard.
 */
public class SupplierRepTest extends ControllerTestSupport {

  /**
   * The GreenMail rule gives each test an empty mailbox, so message indexes count from that test's
   * first mail.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * Returns the target, so tests can assert both failed and successful logins.
   */
  private String login(String state, String rep, String password) throws Exception {
    return call(Actions.supplierRepLogin, "StateId", state, "SupplierRepId", rep, "Password", password);
  }

  /** @return the temporary password of the last mail */
  private String mailedPassword() {
    // The last message is used so that a reset mail replaces an earlier one. (?s) lets the pattern
    // span newlines and reduce the body to the captured word. If the phrase is missing, the whole
    // body is returned unchanged.
    String body = GreenMailUtil.getBody(greenMail.getReceivedMessages()[greenMail.getReceivedMessages().length - 1]);
    return body.replaceAll("(?s).*Temporary password: (\\w+).*", "$1");
  }

  @Test
  public void repSignsInWithTheRightPasswordOnly() throws Exception {
    // A wrong password returns the failure target with messages set.
    assertEquals(Targets.LOGIN_FAIL.toString(), login("3", "10001001", "wrong1"));
    assertNotNull(request.getAttribute("messages"));
    // This rep sees the home page without the stock-on-hand flag. Logging out invalidates the
    // session.
    assertEquals(Targets.SUPPLIER_REP_HOME.toString(), login("3", "10001001", "supply1"));
    assertEquals("Helen Hartley", ((SupplierRep) value("SuppRepLoggedInWrapper")).supplierRepName.internalValue());
    assertEquals(Boolean.FALSE, value("DisplaySoh"));
    assertEquals(Targets.MAIN.toString(), call(Actions.supplierLogout));
    assertTrue(session.isInvalid());
  }

  @Test
  public void aTemporaryPasswordMustBeChanged() throws Exception {
    // Rep 10003002 still has its starting password, so the login goes straight to the update page.
    assertEquals(Targets.UPDATE_PASSWORD.toString(), login("3", "10003002", "start1"));
    // A confirmation that differs from the new password keeps the rep on the update page.
    assertEquals(Targets.UPDATE_PASSWORD.toString(), call(Actions.updatePassword, "Password", "start1",
        "NewPassword", "brew42", "ConfirmedPassword", "brew43"));
    assertEquals(Targets.SUPPLIER_REP_HOME.toString(), call(Actions.updatePassword, "Password", "start1",
        "NewPassword", "brew42", "ConfirmedPassword", "brew42"));
    assertEquals(Targets.SUPPLIER_REP_HOME.toString(), login("3", "10003002", "brew42"));
  }

  @Test
  public void aForgottenPasswordIsMailed() throws Exception {
    // The mailed temporary password works, but it also leads to the update page, since it must be
    // changed.
    assertEquals(Targets.FORGOT_PASSWORD_CONFIRM.toString(), call(Actions.forgotPassword, "StateId", "3",
        "SupplierRepId", "10001002"));
    assertEquals(Targets.UPDATE_PASSWORD.toString(), login("3", "10001002", mailedPassword()));
    // An unknown rep id gets the index page with a query flag instead of the confirmation target.
    assertEquals("/main/index.jsp?con=forgottenPassword", call(Actions.forgotPassword, "StateId", "3",
        "SupplierRepId", "10009999"));
  }

  @Test
  public void headOfficeAddsEditsResetsAndDeletesReps() throws Exception {
    login("3", "10001001", "supply1");
    // Rep 10003002 belongs to another supplier. Every maintenance action on it sends head office
    // to the index page, and its stored name is untouched.
    String[] otherSuppliersRep = { "PillarId", "ALM", "StateId", "3", "SupplierRepId", "10003002" };
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepDetail, otherSuppliersRep));
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepEdit, otherSuppliersRep));
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepUpdate, "PillarId", "ALM", "StateId", "3",
        "SupplierRepId", "10003002", "Name", "Tom Oldman", "Phone", "0400 300 002", "Email",
        "tom.newman@coastlinebrewing.example.com", "ApprovalThreshold", "10"));
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepDelete, otherSuppliersRep));
    assertEquals("Tom Newman", DataAccess.queryOne(String.class, "SELECT SUPPLIERREPNAME FROM SUPPLIERREP"
        + " WHERE SUPPLIERREPID = '10003002'"));
    // Head office lists two reps before the addition.
    assertEquals(Targets.SUPPLIER_REP_LIST.toString(), call(Actions.supplierRepList));
    assertEquals(2, ((List) value("SupplierRepsWrapper")).size());
    // Adding a rep mails a temporary password to the new rep's address. The password is kept to
    // compare after the reset.
    assertEquals(Targets.SUPPLIER_REP_CONFIRM.toString(), call(Actions.supplierRepAdd, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10001", "Name", "Nina Newrep", "Phone", "0400 100 003", "Email", "nina@greenvale.example.com",
        "ApprovalThreshold", "15"));
    assertEquals("nina@greenvale.example.com", greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
    String password = mailedPassword();
    // The new rep received the next id, 10001003.
    assertEquals(Targets.SUPPLIER_REP_EDIT.toString(), call(Actions.supplierRepEdit, "PillarId", "ALM", "StateId", "3",
        "SupplierRepId", "10001003"));
    // After the update, the detail view reads the approval threshold back as 30.
    assertEquals(Targets.SUPPLIER_REP_LIST_ACTION.toString(), call(Actions.supplierRepUpdate, "PillarId", "ALM",
        "StateId", "3", "SupplierRepId", "10001003", "SupplierId", "10001", "Name", "Nina Oldrep", "Phone",
        "0400 100 003", "Email", "nina@greenvale.example.com", "ApprovalThreshold", "30"));
    call(Actions.supplierRepDetail, "PillarId", "ALM", "StateId", "3", "SupplierRepId", "10001003");
    assertEquals(30, ((SupplierRep) value("SupplierRepWrapper")).approvalThreshold.internalValue());
    assertEquals(Targets.SUPPLIER_REP_RESET_PASSWORD_CONFIRM.toString(), call(Actions.supplierRepResetPassword,
        "PillarId", "ALM", "StateId", "3", "SupplierRepId", "10001003"));
    // The reset sends a second mail, and its password differs from the first.
    assertTrue(!password.equals(mailedPassword()));
    // Deleting the head-office rep itself is refused with HEADOFFICE_REP and the edit target.
    assertEquals(Targets.SUPPLIER_REP_EDIT.toString(), call(Actions.supplierRepDelete, "PillarId", "ALM", "StateId", "3",
        "SupplierRepId", "10001001"));
    assertEquals("HEADOFFICE_REP", ((Message[]) request.getAttribute("messages"))[0].getCode());
    assertEquals(Targets.SUPPLIER_REP_LIST_ACTION.toString(), call(Actions.supplierRepDelete, "PillarId", "ALM",
        "StateId", "3", "SupplierRepId", "10001003"));
    // With the new rep deleted, two reps remain.
    call(Actions.supplierRepListForInvoiceHistory);
    assertEquals(2, ((List) value("SupplierRepsWrapper")).size());
  }

  @Test
  public void aPlainRepIsSentAwayFromHeadOfficePages() throws Exception {
    // Rep 10001002 is a plain rep, so the rep list, rep deletion and stock on hand all lead to the
    // index page.
    login("3", "10001002", "supply1");
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepList));
    assertEquals(Targets.INDEX.toString(), call(Actions.supplierRepDelete, "PillarId", "ALM", "StateId", "3",
        "SupplierRepId", "10003002"));
    assertEquals(Targets.INDEX.toString(), call(Actions.stockOnHand));
  }
}
