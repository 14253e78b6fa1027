/*
 * Drives the customer sign-in actions through the shared controller harness. Each call posts
 * name/value pairs to an action, and the string it returns is compared with view paths; value
 * reads back named attributes the action left. The steps depend on their order within one session:
 * login has to run before initialChecks, and the profile-update calls only apply after a login
 * that flags the account.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.model.segment.db.Customer;

import org.junit.Test;

/**
 * Customer sign-in, first-login checks, forced profile update, sign-out.
 */
public class CustomerLoginTest extends ControllerTestSupport {

  @Test
  public void signsInRunsTheChecksAndSignsOut() throws Exception {
    // A correct password renders no page. It hands on to the initial-checks action, so the
    // expected result is that action's invocation path, not a JSP.
    assertEquals(Actions.initialChecks.getServerInvocationPath(), call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1"));
    assertEquals("Harbour Street Cellars", ((Customer) value("CustomerWrapper")).name.internalValue());
    // Customer 300001 gets the promotion flag, and initial checks then leave SurveyFlag false and
    // open the main frame.
    assertEquals(Boolean.TRUE, value("ShowPromotionFlag"));
    assertEquals("/main/main_frame.jsp", call(Actions.initialChecks));
    assertEquals(Boolean.FALSE, value("SurveyFlag"));
    assertEquals("/main/index.jsp", call(Actions.logout));
    // After logout, the session-management action returns no view path.
    assertNull(call(Actions.sessionMgmt));
  }

  @Test
  public void aWrongPasswordReturnsToTheLoginPage() throws Exception {
    // A wrong password keeps the user on the index page, stores no customer and leaves messages on
    // the request for the page to show.
    assertEquals("/main/index.jsp", call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "wrong1"));
    assertNull(value("CustomerWrapper"));
    assertNotNull(request.getAttribute("messages"));
    // Mobile login also sends customer 200002 in state 2 back to the index page, even though the
    // password is retail1.
    assertEquals("/main/index.jsp", call(Actions.mobileLogin, "CustomerId", "200002", "StateId", "2", "Password", "retail1",
        "MobileFlag", "true"));
  }

  @Test
  public void flagsFollowTheCustomerAndMobileGoesHome() throws Exception {
    // A successful mobile login skips initial checks and goes straight to the customer home
    // action.
    assertEquals(Actions.customerHome.getServerInvocationPath(), call(Actions.mobileLogin, "CustomerId", "300002", "StateId", "3",
        "Password", "retail1", "MobileFlag", "true"));
    // Customer 300002 has promotion off and the LMG group flag on, so these flags come from the
    // customer record and are not fixed values.
    assertEquals(Boolean.FALSE, value("ShowPromotionFlag"));
    assertEquals(Boolean.TRUE, value("LMGGroupFlag"));
  }

  @Test
  public void aTemporaryPasswordAndMissingEmailMustBeUpdated() throws Exception {
    // Customer 300004 has a temporary password and no email, so initial checks send it to the
    // profile-update page.
    call(Actions.login, "CustomerId", "300004", "StateId", "3", "Password", "retail1");
    assertEquals("/main/login_profile_update.jsp", call(Actions.initialChecks));
    // The new and confirmed passwords differ (lane55 against lane56), so the update is refused and
    // the same page comes back.
    assertEquals("/main/login_profile_update.jsp", call(Actions.loginProfileUpdate, "EmailRequiresUpdate", "true",
        "PasswordRequiresUpdate", "true", "Email", "shop@laneway.example.com", "Password", "retail1",
        "NewPassword", "lane55", "ConfirmedPassword", "lane56"));
    // With email no longer flagged and the new passwords matching, the update succeeds and moves
    // on to the main frame.
    assertEquals("/main/main_frame.jsp", call(Actions.loginProfileUpdate, "EmailRequiresUpdate", "false",
        "PasswordRequiresUpdate", "true", "Password", "retail1", "NewPassword", "lane55", "ConfirmedPassword", "lane55"));
    // Signing in with lane55 and then passing initial checks shows the new password was stored and
    // the update requirement cleared.
    call(Actions.login, "CustomerId", "300004", "StateId", "3", "Password", "lane55");
    assertEquals("/main/main_frame.jsp", call(Actions.initialChecks));
  }
}
