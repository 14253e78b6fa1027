/*
 * Tests the two surveys. For customer 700001 in state 7, the state survey is flagged open in the
 * session at login, and it stays closed once answered. The POS survey is either submitted or put
 * off through one action, where the FormAction field picks the branch.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.data.DataAccess;

import org.junit.Test;

/**
 * The state survey (opened once per customer in Tasmania) and the POS-system survey.
 */
public class CustomerSurveyTest extends ControllerTestSupport {

  @Test
  public void theStateSurveyIsSavedAndNotOpenedAgain() throws Exception {
    call(Actions.login, "CustomerId", "700001", "StateId", "7", "Password", "retail1");
    // Logging in sets the openSurvey session attribute to the string "true".
    assertEquals("true", session.getAttribute("openSurvey"));
    // Question 2 is sent twice; the stored column joins the values with a semicolon, giving
    // Orders;Invoices.
    assertEquals("/main/save_survey.jsp", call(Actions.storeSurveyAnswers, "SurveyAnswerQuestion1", "Weekly",
        "SurveyAnswerQuestion2", "Orders", "SurveyAnswerQuestion2", "Invoices", "SurveyAnswerQuestion4", "Good"));
    assertEquals("true", value("SurveySaveDataSucc"));
    assertEquals("Orders;Invoices", DataAccess.queryOne(String.class,
        "SELECT SURVEYANSWERQUESTION2 FROM SURVEYANSWER WHERE CUSTOMERID = '700001'"));
    call(Actions.logout);
    // A fresh mock session makes sure any openSurvey value after the second login comes from that
    // login and not from the old session.
    session = new org.springframework.mock.web.MockHttpSession();
    call(Actions.login, "CustomerId", "700001", "StateId", "7", "Password", "retail1");
    assertNull(session.getAttribute("openSurvey"));
  }

  @Test
  public void thePosSurveyIsDoneOrPutOff() throws Exception {
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    // Submitting with no vendor returns to customer home and leaves SurveyFlag false.
    assertEquals(Actions.customerHome.getServerInvocationPath(), call(Actions.submitPOSSystemSurvey, "FormAction", "submit"));
    assertEquals(Boolean.FALSE, value("SurveyFlag"));
    // Choosing later sets SurveyFlag again, so the survey is offered again.
    call(Actions.submitPOSSystemSurvey, "FormAction", "later");
    assertEquals(Boolean.TRUE, value("SurveyFlag"));
    // Submitting with a vendor marks the survey complete and stores exactly one POS survey row for
    // the customer.
    call(Actions.submitPOSSystemSurvey, "FormAction", "submit", "POSVendor", "Independent till system");
    assertEquals(Boolean.TRUE, value("SurveyCompleteFlag"));
    assertEquals(1, (int) DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM POSSURVEY WHERE CUSTOMERID = '300001'"));
  }
}
