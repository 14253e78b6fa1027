package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.survey.SurveyAnswerQuestion1;
import com.quaronor.model.field.survey.SurveyAnswerQuestion2;
import com.quaronor.model.field.survey.SurveyAnswerQuestion3;
import com.quaronor.model.field.survey.SurveyAnswerQuestion4;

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
    throw new UnsupportedOperationException("SaveSurveyService.checkIfCustomerFilledTheSurvey");
  }

  /**
   * Save the answers and return the number of rows saved.
   */
  public int saveSurveyAnswers(CustomerId customerId, StateId stateId, SurveyAnswerQuestion1 answer1,
      SurveyAnswerQuestion2[] answers2, SurveyAnswerQuestion3[] answers3, SurveyAnswerQuestion4 answer4)
      throws MetException {
    throw new UnsupportedOperationException("SaveSurveyService.saveSurveyAnswers");
  }
}
