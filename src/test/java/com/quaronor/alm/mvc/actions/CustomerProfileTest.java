/*
 * Exercises the profile actions for a signed-in customer: password change, contact and accounts
 * email updates, the invoice-file preference mail and loyalty-programme registration. Each test
 * starts from the login in signIn, so every action runs for customer 300002. Results are checked
 * through the returned view path, request messages, the profile kept as a value, mail caught by
 * GreenMail and direct database queries.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.config.MailConfig;
import com.quaronor.data.DataAccess;
import com.quaronor.model.segment.db.CustomerProfile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Password, contact details, accounts e-mail, invoice-file preference and loyalty registration.
 */
public class CustomerProfileTest extends ControllerTestSupport {

  /**
   * Catches outgoing mail on the configured SMTP port so the preference mail can be read.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(Integer.parseInt(MailConfig.MAIL_SMTP_PORT),
      null, ServerSetup.PROTOCOL_SMTP));

  @Before
  public void signIn() throws Exception {
    // Runs before every test so each one starts with customer 300002 in the session.
    call(Actions.login, "CustomerId", "300002", "StateId", "3", "Password", "retail1");
  }

  @Test
  public void changesThePasswordWhenTheNewOnesMatch() throws Exception {
    // Mismatched new passwords (bay123 against bay124) keep the user on the profile page with
    // messages.
    assertEquals("/main/customer_profile.jsp", call(Actions.changePassword, "Password", "retail1",
        "NewPassword", "bay123", "ConfirmedPassword", "bay124"));
    assertNotNull(request.getAttribute("messages"));
    // Matching new passwords that contain a space are refused as well.
    assertEquals("/main/customer_profile.jsp", call(Actions.changePassword, "Password", "retail1",
        "NewPassword", "bay 123", "ConfirmedPassword", "bay 123"));
    // The survey variant of the action also refuses a wrong current password and returns to the
    // profile page.
    assertEquals("/main/customer_profile.jsp", call(Actions.surveyChangePassword, "Password", "wrong1",
        "NewPassword", "bay123", "ConfirmedPassword", "bay123"));
    // Only the right current password with matching new passwords that have no space reaches the
    // confirmation page; the login that follows with bay123 shows it was stored.
    assertEquals("/main/password_confirmation.jsp", call(Actions.changePassword, "Password", "retail1",
        "NewPassword", "bay123", "ConfirmedPassword", "bay123"));
    assertEquals(Actions.initialChecks.getServerInvocationPath(), call(Actions.login, "CustomerId", "300002", "StateId", "3",
        "Password", "bay123"));
  }

  @Test
  public void savesContactDetailsAndThePreference() throws Exception {
    // A malformed email is refused and the profile page is shown again.
    assertEquals("/main/customer_profile.jsp", call(Actions.updateContactDetails, "Email", "not-an-email",
        "EmailAR", "", "Fax", ""));
    // Valid addresses and a fax number are saved, and the saved fax is then read back from the
    // profile value.
    assertEquals("/main/profile_confirmation.jsp", call(Actions.updateContactDetails, "Email", "new@bayside.example.com",
        "EmailAR", "ar@bayside.example.com", "Fax", "03 5200 2002"));
    assertEquals("03 5200 2002", ((CustomerProfile) value("CustomerProfileWrapper")).fax.internalValue());
    // The web variant goes to its own update page and sets the Save flag.
    assertEquals("/main/profile_update.jsp", call(Actions.updateContactDetailsWeb, "Email", "web@bayside.example.com",
        "Fax", ""));
    assertEquals(Boolean.TRUE, value("Save"));
    // Updating only the accounts email stores it in the profile value.
    assertEquals("/main/emailar_update.jsp", call(Actions.updateEmailARDetailsWeb, "EmailAR", "money@bayside.example.com"));
    assertEquals("money@bayside.example.com", ((CustomerProfile) value("CustomerProfileWrapper")).emailAR.internalValue());
    // With no form fields, the preference mail describes invoice files as not zipped, and the
    // customer's stored zip flag is false.
    assertEquals("/main/profile_confirmation.jsp", call(Actions.sendMailPreference));
    assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).contains("not zipped"));
    assertEquals(Boolean.FALSE, DataAccess.queryOne(Boolean.class,
        "SELECT INVOICEFILEZIPFLAG FROM CUSTOMER WHERE CUSTOMERID = '300002'"));
  }

  @Test
  public void registersForTheLoyaltyProgrammeOnlyWhenAgreeing() throws Exception {
    // Without Agree, the registration page comes back with messages.
    assertEquals("/main/ppp_registration.jsp", call(Actions.updatePPPRegistrationFlag));
    assertNotNull(request.getAttribute("messages"));
    // Agree=true confirms the registration and sets the profile's agree value to true.
    assertEquals("/main/ppp_registration_confirm.jsp", call(Actions.updatePPPRegistrationFlag, "Agree", "true"));
    assertEquals(Boolean.TRUE, ((CustomerProfile) value("CustomerProfileWrapper")).agree.getValue());
  }
}
