/*
 * Loads survey results through a new IBASurveyService, wraps them in IBASurveyResultWrapper for
 * the view and routes to the retrieve-result target; any failure is printed and rethrown as
 * MetException with its cause.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASurveyResultWrapper;
import com.quaronor.common.services.IBASurveyService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;

public class IBARetrieveSurveyResult extends HttpActionBase {

    public IBASurveyResultWrapper ibaSurveyResultWrapper;
    
    public ActionTarget perform() throws MetException {

        IBASurveyService ibaSurveyService = new IBASurveyService();

        try {
            ibaSurveyResultWrapper = new IBASurveyResultWrapper(ibaSurveyService.getIBASurveyResults());
            return Targets.IBASURVEY_RETRIEVE_RESULT;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new MetException("IBARetrieveSurveyResult: ", e);
        }
    }
    
    /**
     * Overrides the base check so this action reports that no authentication is needed.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
