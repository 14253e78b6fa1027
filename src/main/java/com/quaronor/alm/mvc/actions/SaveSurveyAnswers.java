/*
 * Sends the customer's id and state, together with the four submitted survey answers, to the
 * survey service. Questions 2 and 3 arrive as arrays and questions 1 and 4 as single values. The
 * saved count is stored in surveySaveDataSucc as the string "true" or "false" before forwarding.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.SaveSurveyService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.survey.SurveyAnswerQuestion1;
import com.quaronor.model.field.survey.SurveyAnswerQuestion2;
import com.quaronor.model.field.survey.SurveyAnswerQuestion3;
import com.quaronor.model.field.survey.SurveyAnswerQuestion4;
import com.quaronor.model.field.survey.SurveySaveDataSucc;
import com.quaronor.model.segment.db.Customer;

/**
 * Saves the customer's survey answers. Forwards to the survey save screen.
 */
public class SaveSurveyAnswers extends HttpActionBase {

    public SurveyAnswerQuestion1 surveyAnswerQuestion1;
    public SurveyAnswerQuestion2[] surveyAnswerQuestion2;
    public SurveyAnswerQuestion3[] surveyAnswerQuestion3;
    public SurveyAnswerQuestion4 surveyAnswerQuestion4;
    public SurveySaveDataSucc surveySaveDataSucc;
    public CustomerWrapper customer;

    /**
     * Saves the customer's survey answers. Forwards to the survey save screen.
     */
    
    @Override
       
    public ActionTarget perform() throws MetException {
        SaveSurveyService surveyService = new SaveSurveyService();
        // The wrapper must hold a Customer, or this cast throws.
        Customer customerBean = (Customer) customer.getValue();

        int savedCount = surveyService.saveSurveyAnswers(customerBean.customerId, customerBean.stateId, surveyAnswerQuestion1, surveyAnswerQuestion2, surveyAnswerQuestion3, surveyAnswerQuestion4);

        // Any positive count is success: 3 saved rows give "true", and 0 gives "false".
        if (savedCount >= 1) {
            surveySaveDataSucc = new SurveySaveDataSucc("true");
        } else {
            surveySaveDataSucc = new SurveySaveDataSucc("false");
        }

        return Targets.SAVE_SURVEY;
    }
}
