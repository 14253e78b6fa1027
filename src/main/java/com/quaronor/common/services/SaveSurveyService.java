package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.survey.SurveyAnswerQuestion1;
import com.quaronor.model.field.survey.SurveyAnswerQuestion2;
import com.quaronor.model.field.survey.SurveyAnswerQuestion3;
import com.quaronor.model.field.survey.SurveyAnswerQuestion4;

import org.apache.commons.lang.StringUtils;

/**
 * Saves and checks a customer's answers to the customer survey.
 */
public class SaveSurveyService {

  /**
   * Creates the service.
   */
  public SaveSurveyService() {
  }

  /**
   * Return 1 when the survey is to be opened for the customer (not yet filled in; Login opens it on 1), else
   * 0.
   */
  public int checkIfCustomerFilledTheSurvey(CustomerId customerId, StateId stateId) throws MetException {
    // Inverted on purpose: 1 means no answer row exists. Any number of rows, even several, gives
    // 0.
    return DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM SURVEYANSWER WHERE STATEID = ? AND CUSTOMERID = ?",
        stateId, customerId) == 0 ? 1 : 0;
  }

  /**
   * Save the answers and return the number of rows saved.
   */
  public int saveSurveyAnswers(CustomerId customerId, StateId stateId, SurveyAnswerQuestion1 answer1,
      SurveyAnswerQuestion2[] answers2, SurveyAnswerQuestion3[] answers3, SurveyAnswerQuestion4 answer4)
      throws MetException {
    // The multi-choice answers go into one column each, joined by ';'. A null array stores null,
    // and a null element becomes an empty entry. The return is the insert's row count.
    return DataAccess.update("INSERT INTO SURVEYANSWER (STATEID, CUSTOMERID, SURVEYANSWERQUESTION1,"
        + " SURVEYANSWERQUESTION2, SURVEYANSWERQUESTION3, SURVEYANSWERQUESTION4) VALUES (?, ?, ?, ?, ?, ?)", stateId,
        customerId, answer1, StringUtils.join(answers2, ';'), StringUtils.join(answers3, ';'), answer4);
  }
}
