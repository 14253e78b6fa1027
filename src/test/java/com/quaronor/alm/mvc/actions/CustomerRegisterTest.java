/*
 * Covers self-registration and the forgotten-password flow, both of which mail out a generated
 * password. A GreenMail server catches the mail, mailedPassword pulls the password out of the
 * newest message for an address, and the tests then sign in with it to show it works.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.config.MailConfig;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

/**
 * Registration of an unregistered customer and the forgotten-password mail.
 */
public class CustomerRegisterTest extends ControllerTestSupport {

  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(Integer.parseInt(MailConfig.MAIL_SMTP_PORT),
      null, ServerSetup.PROTOCOL_SMTP));

  /** @return the password the last mail to that address gives */
  private String mailedPassword(String to) {
    // Indexing length - 1 takes the newest message, so a later mail wins over earlier ones; an
    // empty array would throw here.
    MimeMessage[] mails = greenMail.getReceivedMessagesForDomain(to);
    String body = GreenMailUtil.getBody(mails[mails.length - 1]);
    // The (?s) flag lets .* span line breaks, so the whole body is replaced by the first run of
    // non-space characters after "is now: ". For example, "...is now: Ab3x9Kq2\n..." gives
    // Ab3x9Kq2. If the phrase is missing, the body is returned unchanged.
    return body.replaceAll("(?s).*is now: (\\S+).*", "$1");
  }

  @Test
  public void anUnregisteredCustomerRegistersAndSignsInWithTheMailedPassword() throws Exception {
    // Customer 200002 in state 2 registers with an email and a contact person and gets the
    // register-confirmation page.
    assertEquals("/main/index.jsp?con=registerConfirm", call(Actions.register, "CustomerId", "200002", "StateId", "2",
        "Email", "owner@parkview.example.com", "ContactPerson", "Pat Park"));
    call(Actions.login, "CustomerId", "200002", "StateId", "2", "Password", mailedPassword("owner@parkview.example.com"));
    // A mailed password counts as temporary, so initial checks ask for a profile update.
    assertEquals("/main/login_profile_update.jsp", call(Actions.initialChecks));
    // The already-registered 300001 and the unknown 399999 are both sent back to the register
    // page.
    assertEquals("/main/index.jsp?con=register", call(Actions.register, "CustomerId", "300001", "StateId", "3",
        "Email", "x@example.com"));
    assertEquals("/main/index.jsp?con=register", call(Actions.register, "CustomerId", "399999", "StateId", "3",
        "Email", "x@example.com"));
  }

  @Test
  public void aForgottenPasswordIsMailedOnlyToTheProfileAddress() throws Exception {
    // An email that differs from the profile address returns to the form, and no mail is sent.
    assertEquals("/main/index.jsp?con=forgottenPassword", call(Actions.forgottenPassword, "CustomerId", "300001",
        "StateId", "3", "Email", "someone@else.example.com"));
    assertEquals(0, greenMail.getReceivedMessages().length);
    // The profile address is given in mixed case and still matches; the mail is then looked up
    // under the lower-cased address.
    assertEquals("/main/index.jsp?con=forgottenPasswordConfirm", call(Actions.mobileForgottenPassword, "CustomerId",
        "300001", "StateId", "3", "Email", "Orders@HarbourCellars.example.com", "MobileFlag", "true"));
    String password = mailedPassword("orders@harbourcellars.example.com");
    // Once a new password has been mailed, the old password no longer signs in.
    assertEquals("/main/index.jsp", call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1"));
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", password);
    assertEquals("/main/login_profile_update.jsp", call(Actions.initialChecks));
    // The generated password is eight characters long.
    assertEquals(8, password.length());
  }
}
