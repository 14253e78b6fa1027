/*
 * Exercises the supplier administration actions through call, comparing the view each returns with
 * a Targets constant and reading the model values or request messages left behind. The first test
 * runs search, edit, update, detail and delete in one fixed order, because supplierDelete gets no
 * ids and depends on the state the earlier calls left. Registration is rejected for a bad email,
 * then succeeds, then is refused when repeated. The reset mails a temporary password, which the
 * test captures from the GreenMail server and uses to log in. The link test follows the number of
 * master records through rejected, added and deleted links.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.message.Message;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierSales;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * Supplier administration and registration; the parent-child links and their rules.
 */
public class SupplierAdminTest extends ControllerTestSupport {

  /**
   * Runs a GreenMail SMTP server on its test setup around each test, so the mail sent by the reset
   * action can be read back through greenMail.getReceivedMessages().
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  /**
   * Returns the code of the first message the last action put in the messages request attribute;
   * if none was set this throws NullPointerException, so use it only after a call that is expected
   * to report a message.
   */
  private String code() {
    return ((Message[]) request.getAttribute("messages"))[0].getCode();
  }

  @Test
  public void suppliersAreFoundEditedAndDeleted() throws Exception {
    assertEquals(Targets.SUPPLIER_SEARCH.toString(), call(Actions.supplierHome));
    // The count is kept so the delete at the end can be checked as exactly one fewer.
    int suppliers = ((List) value("SupplierListWrapper")).size();
    // A name search for green in state 3 finds two suppliers, and a suburb search for torquay
    // finds one.
    assertEquals(Targets.SUP_NAME_SEARCH.toString(), call(Actions.supNameSearch, "StateId", "3", "SearchPattern", "green"));
    assertEquals(2, ((List) value("SupplierListWrapper")).size());
    call(Actions.supSuburbSearch, "StateId", "3", "SearchPattern", "torquay");
    assertEquals(1, ((List) value("SupplierListWrapper")).size());
    // An unknown id stays on the search page, while a known one goes to the detail page.
    assertEquals(Targets.SUPPLIER_SEARCH.toString(), call(Actions.supplierIdSearch, "StateId", "3", "SupplierId", "99999"));
    assertEquals(Targets.SUPPLIER_DETAIL.toString(), call(Actions.supplierIdSearch, "StateId", "3", "SupplierId", "10001"));
    // The detail also loads the supplier's sales, whose currPct is 12 here.
    assertEquals(12, ((SupplierSales) value("SupplierSalesWrapper")).currPct.internalValue());
    assertEquals(Targets.SUPPLIER_UPDATE.toString(), call(Actions.supplierEdit, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10003"));
    // The update sends ViewStockPct 0, which the detail read below shows as a false viewStockFlag.
    assertEquals(Targets.SUPPLIER_DETAIL.toString(), call(Actions.supplierUpdate, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10003", "ContactName1", "Sally Stock", "Phone", "03 5200 0033", "Email", "beer@coast.example.com",
        "ViewStockPct", "0", "UserLevel", "1"));
    // Reads the supplier back through the detail action to check what the update kept.
    call(Actions.supplierDetail, "PillarId", "ALM", "StateId", "3", "SupplierId", "10003");
    Supplier supplier = (Supplier) value("SupplierWrapper");
    assertEquals("03 5200 0033", supplier.phone.internalValue());
    assertEquals(false, supplier.viewStockFlag.internalValue());
    // supplierDelete gets no ids, so it works on what the earlier calls left in place; reordering
    // the calls above can change which supplier it removes.
    assertEquals(Targets.SUPPLIER_HOME_ACTION.toString(), call(Actions.supplierDelete));
    call(Actions.supplierHome);
    assertEquals(suppliers - 1, ((List) value("SupplierListWrapper")).size());
  }

  @Test
  public void aSupplierRegistersAndAResetGivesItsHeadOfficeRepAPassword() throws Exception {
    // Populate returns the register page with the supplier's name set as a request attribute.
    assertEquals(Targets.SUPPLIER_REGISTER.toString(), call(Actions.supplierPopulate, "StateId", "3", "SupplierId", "10004"));
    assertEquals("Clearwater Distillers", request.getAttribute("Name").toString());
    // A malformed email keeps the form on the register page and reports INVALID_EMAIL.
    assertEquals(Targets.SUPPLIER_REGISTER.toString(), call(Actions.supplierRegister, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10004", "ContactName1", "Dan Clearwater", "Phone", "03 9600 0004", "Email", "bad"));
    assertEquals("INVALID_EMAIL", code());
    // The same form with a valid email registers the supplier and goes to the detail page.
    assertEquals(Targets.SUPPLIER_DETAIL.toString(), call(Actions.supplierRegister, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10004", "ContactName1", "Dan Clearwater", "Phone", "03 9600 0004", "Email", "dan@clear.example.com"));
    // Registering the same supplier again is refused and reports REGISTERED_SUPPLIER.
    assertEquals(Targets.SUPPLIER_REGISTER.toString(), call(Actions.supplierRegister, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10004", "ContactName1", "Dan Clearwater", "Phone", "03 9600 0004", "Email", "dan@clear.example.com"));
    assertEquals("REGISTERED_SUPPLIER", code());
    // The reset mail goes to the email given at registration.
    assertEquals(Targets.CONFIRM_RESET_PASSWORD.toString(), call(Actions.resetPassword, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10004"));
    assertEquals("dan@clear.example.com", greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
    // The regex keeps the word characters after the text Temporary password:, and (?s) lets .*
    // cross line breaks. If that text is missing, replaceAll returns the whole body unchanged and
    // the login below fails.
    String password = GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).replaceAll(
        "(?s).*Temporary password: (\\w+).*", "$1");
    // Logging in with the temporary password leads to the update password page.
    assertEquals(Targets.UPDATE_PASSWORD.toString(), call(Actions.supplierRepLogin, "StateId", "3", "SupplierRepId",
        "10004001", "Password", password));
  }

  @Test
  public void linksNeedKnownSuppliersAndAreNotRepeated() throws Exception {
    // Two master records exist before any link is changed.
    assertEquals(Targets.SUPPLIER_LINK_LIST.toString(), call(Actions.supplierLinking));
    assertEquals(2, ((List) value("SupplierMasterRecordsWrapper")).size());
    // An unknown parent and an unknown child both report INVALID_SUPPLIER and stay on the add
    // page.
    assertEquals(Targets.SUPPLIER_LINK_ADD.toString(), call(Actions.supplierLinkAdd, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "99999", "SupplierChildId", "10002"));
    assertEquals("INVALID_SUPPLIER", code());
    call(Actions.supplierLinkAdd, "PillarId", "ALM", "StateId", "3", "SupplierId", "10001", "SupplierChildId", "99999");
    assertEquals("INVALID_SUPPLIER", code());
    // The 10001 to 10002 link exists already, so adding it again reports ALREADY_EXISTS.
    call(Actions.supplierLinkAdd, "PillarId", "ALM", "StateId", "3", "SupplierId", "10001", "SupplierChildId", "10002");
    assertEquals("ALREADY_EXISTS", code());
    // A new link in state 2 returns to the list, which grows to three records.
    assertEquals(Targets.SUPPLIER_LINK_LIST.toString(), call(Actions.supplierLinkAdd, "PillarId", "ALM", "StateId", "2",
        "SupplierId", "10001", "SupplierChildId", "10003"));
    assertEquals(3, ((List) value("SupplierMasterRecordsWrapper")).size());
    // Deleting the existing state 3 link brings the list back to two.
    assertEquals(Targets.SUPPLIER_LINK_LIST.toString(), call(Actions.supplierLinkDelete, "PillarId", "ALM", "StateId", "3",
        "SupplierId", "10001", "SupplierChildId", "10002"));
    assertEquals(2, ((List) value("SupplierMasterRecordsWrapper")).size());
  }
}
