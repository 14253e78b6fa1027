/*
 * Drives the survey portal's actions through call(), which returns the forwarded target, and
 * checks targets, request values, the streamed PDF and the reset mail. The first test walks one
 * session from failed logins through results and a store report to logout. The second resets a
 * password by mail, then changes the temporary one. Later calls pass no user name, so they rely on
 * the earlier login in the same test.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.Targets;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * The survey portal's login (own, temporary and wrong passwords, no access), password change and
 * reset, report links, results and a store's report.
 */
public class IBASurveyTest extends ControllerTestSupport {

  /**
   * Starts an in-memory SMTP server on GreenMail's test setup for each test, so the reset mail can
   * be read back from getReceivedMessages().
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

  private String login(String user, String password) throws Exception {
    return call(Actions.ibaSurveyLogin, "IBASurveyUserName", user, "IBASurveyUserPassword", password);
  }

  @Test
  public void surveyUserSignsInAndOpensReports() throws Exception {
    // A wrong password and a user without access both land on the failure target; only this first
    // check also looks for messages.
    assertEquals(Targets.IBASURVEYLOGIN_FAIL.toString(), login("surveyadmin", "wrong1"));
    assertNotNull(request.getAttribute("messages"));
    assertEquals(Targets.IBASURVEYLOGIN_FAIL.toString(), login("surveyoff", "survey1"));
    assertEquals(Targets.RETRIEVE_IBA_SURVEY.toString(), login("surveyadmin", "survey1"));
    assertEquals(2, ((List) value("IBASurveyDetailWrapper")).size());
    assertEquals(Targets.IBASURVEY_RETRIEVE_RESULT.toString(), call(Actions.retrieveIBASurveyResults));
    assertEquals(3, ((List) value("IBASurveyResultWrapper")).size());
    // A null forward means the report was written straight into the response, so the body itself
    // is checked for the PDF header.
    assertNull(call(Actions.reportIBAByStore, "IBASurveyStoreId", "1300", "IBASurveyReportId", "STORESURVEY",
        "IBASurveyFileType", "pdf", "IBASurveyReportVersionNo", "1"));
    assertTrue(response.getContentAsString().startsWith("%PDF"));
    assertEquals(Targets.RETRIEVE_IBA_SURVEY.toString(), call(Actions.displayIBASurveyDetail));
    assertEquals(Targets.IBASURVEYLOGIN_FAIL.toString(), call(Actions.logoutIBASurveyUser));
  }

  @Test
  public void temporaryPasswordsMustBeChanged() throws Exception {
    assertEquals(Targets.IBASURVEY_FORGOTTEN_PWD.toString(), call(Actions.surveyforgottenPassword,
        "IBASurveyUserName", "surveyadmin", "IBASurveyEmail", "someone@example.com"));
    assertEquals(Targets.IBASURVEY_FORGOTTEN_PWD_CONFIRM.toString(), call(Actions.surveyforgottenPassword,
        "IBASurveyUserName", "surveyadmin", "IBASurveyEmail", "Survey.Admin@example.com"));
    // (?s) lets .* span line breaks, so the whole body collapses to the word after "now: "; if
    // that text were missing, replaceAll would return the body unchanged and the login below would
    // fail.
    String temporary = GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).replaceAll("(?s).*now: (\\w+).*", "$1");

    assertEquals(Targets.IBASURVEY_CHANGE_PASSWORD.toString(), login("surveyadmin", temporary));
    String[] change = { "IBASurveyUserPassword", temporary, "IBAUserNewPassword", "better2", "IBAUserConfirmedPassword",
        "better3" };
    // New and confirmed passwords differ here, so the user stays on the change page.
    assertEquals(Targets.IBASURVEY_CHANGE_PASSWORD.toString(), call(Actions.surveyUserChangePword, change));
    // Index 5 is the confirmed password; with better2 in both fields the change goes through and
    // leads to the surveys.
    change[5] = "better2";
    assertEquals(Targets.RETRIEVE_IBA_SURVEY.toString(), call(Actions.surveyUserChangePword, change));
    assertEquals(Targets.RETRIEVE_IBA_SURVEY.toString(), login("surveyadmin", "better2"));
  }
}
