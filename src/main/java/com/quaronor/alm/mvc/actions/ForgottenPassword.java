/*
 * Requests a new password for a customer identified by id, state and email under the fixed pillar
 * "ALM", then chooses one of four targets. A service error keeps the messages and returns to the
 * forgotten-password form, and success goes to the confirmation. In both cases a mobileFlag that
 * is present and true selects the mobile target instead of the index page view.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.service.ServiceResult;

public class ForgottenPassword extends HttpActionBase {

    public PillarId pillarId;
    public CustomerId customerId;

    public StateId stateId;
    public Email email;
   	public MobileFlag mobileFlag;

    public ActionTarget perform() throws MetException {

    	CustomerService service = new CustomerService();

        // Company name is always ALM
        SiteContextManager.getCompanyName(request);
        pillarId = new PillarId("ALM");
        
        ServiceResult result = service.generateCustomerPassword(pillarId, customerId, stateId, email);
    	if(result.isInError()){
        	this.messages = result.getMessagesAsArray();
        	// A null mobileFlag counts as false, so the index page view is used.
        	if (mobileFlag != null && mobileFlag.internalValue()) {
        		return Targets.MOBILE_FORGOT_PASSWORD;
        	} else {
        		return SiteContextManager.getIndexPageTarget(request, "forgottenPassword");
        	}
        }
    	
    	// The same null check as on the error path, applied to the confirmation pages.
    	if (mobileFlag != null && mobileFlag.internalValue()) {
    		return Targets.MOBILE_FORGOT_PASSWORD_CONFIRM;
		} else {
			return SiteContextManager.getIndexPageTarget(request, "forgottenPasswordConfirm");
		}

    }

    public boolean requiresAuthentication() {
        return false;
    }
}
