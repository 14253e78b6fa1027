/*
 * Checks the two public mail forms: contact-us, which sends only when the captcha answer kept in
 * the session is right, and more-info, which sends only when its required fields are filled. An
 * in-process GreenMail SMTP server catches the mail so the tests can count and read the messages.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.config.MailConfig;

import nl.captcha.Captcha;

import org.junit.Rule;
import org.junit.Test;

/**
 * The contact-us mail (only with the right captcha) and the more-info mail.
 */
public class CustomerMailTest extends ControllerTestSupport {

  /**
   * The server listens on the port parsed from the mail configuration, so the application's mail
   * settings reach it; the rule starts and stops it around each test.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(Integer.parseInt(MailConfig.MAIL_SMTP_PORT),
      null, ServerSetup.PROTOCOL_SMTP));

  @Test
  public void contactUsNeedsTheCaptcha() throws Exception {
    Captcha captcha = new Captcha();
    // The action checks the Answer field against the captcha stored under this session key, and
    // getAnswer supplies the right answer.
    session.setAttribute("simpleCaptcha", captcha);
    String[] form = { "Name", "Ann Buyer", "Company", "Corner Cellar", "Email", "ann@corner.example.com",
        "Comments", "Please call me", "EnableInvoices", "true" };
    // A wrong answer returns to the contact page and sends nothing.
    assertEquals("/main/index.jsp?con=contact", call(Actions.sendMailContactUs, concat(form, "Answer", "wrong")));
    assertEquals(0, greenMail.getReceivedMessages().length);
    assertEquals("/main/index.jsp?con=confirmation", call(Actions.sendMailContactUs,
        concat(form, "Answer", captcha.getAnswer())));
    String body = GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]);
    // EnableInvoices=true adds wording about electronic invoices to the body, and the mail goes to
    // the customer-service address.
    assertTrue(body.contains("Corner Cellar") && body.contains("electronic invoices"));
    assertEquals(MailConfig.MAIL_CUSTOMER_SERVICE_ALM, greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
  }

  @Test
  public void moreInfoNeedsNameEmailAndComments() throws Exception {
    // With only a name given, the action returns to the more-info form.
    assertEquals("/main/index.jsp?con=benefits&sub=moreinfo", call(Actions.sendMailMoreInfo, "Name", "Bo"));
    assertEquals("/main/index.jsp?con=benefits&sub=confirmation", call(Actions.sendMailMoreInfo, "Name", "Bo",
        "Email", "bo@example.com", "Comments", "Tell me more"));
    assertEquals(1, greenMail.getReceivedMessages().length);
  }

  /**
   * Returns a new array of form followed by more. For example, 10 form strings plus Answer and its
   * value give 12; form itself is not changed, so each call can reuse it.
   */
  private static String[] concat(String[] form, String... more) {
    String[] all = java.util.Arrays.copyOf(form, form.length + more.length);
    System.arraycopy(more, 0, all, form.length, more.length);
    return all;
  }
}
