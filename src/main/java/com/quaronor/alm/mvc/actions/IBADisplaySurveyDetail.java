/*
 * Loads the survey links for the survey user name kept in the HTTP session and wraps them for the
 * retrieve-survey page. Any failure in the session lookup or the service call is printed and
 * rethrown as a MetException with the original cause.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASurveyDetailWrapper;
import com.quaronor.common.services.IBASurveyService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASurveyUserName;

import javax.servlet.http.HttpSession;

public class IBADisplaySurveyDetail extends HttpActionBase {
    public IBASurveyDetailWrapper ibaSurveyDetailWrapper;
    
    public boolean requiresAuthentication() {
        return false;
    }

    public ActionTarget perform() throws MetException {
    	IBASurveyService ibaSurveyService = new IBASurveyService();
        try {
            // getSession(true) creates a session when none exists, in which case the attribute is
            // absent and a null name reaches IBASurveyUserName.
            HttpSession session = request.getSession(true);
            String userNameSession = (String) session.getAttribute("ibaSurveyUserName");
            
            IBASurveyUserName ibaSurveyUserName = new IBASurveyUserName(userNameSession);
           
            ibaSurveyDetailWrapper = new IBASurveyDetailWrapper(ibaSurveyService.getIBASurveyLinks(ibaSurveyUserName));
            
        } catch (Exception e) {
        	e.printStackTrace();
            throw new MetException("IBARetrieveSurveyResult: ", e);
        }
        return Targets.RETRIEVE_IBA_SURVEY;
    }

}
