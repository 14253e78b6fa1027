package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.EmailRequiresUpdate;
import com.quaronor.model.field.PasswordRequiresUpdate;
import com.quaronor.model.field.SurveyFlag;
import com.quaronor.model.segment.CustomerUpdateSpec;
import com.quaronor.model.segment.db.Customer;

/**
 * Establishes original state information about the user for login purposes.
 * <p>
 * Determines whether the logged-in customer must update their password or
 * e-mail address, and whether they have done the survey.
 * 
 * @see #perform()
 * @see Customer
 */
public class Initial extends ActionBase {
	
	public CustomerWrapper customerWrapper; // the currently logged customer
	
	public PasswordRequiresUpdate passwordRequiresUpdate;
	public EmailRequiresUpdate emailRequiresUpdate;
    public SurveyFlag surveyFlag;
	
	/**
	 * Reads the customer's update requirements and survey state.
	 * 
	 * @return the main frame page if neither password nor e-mail requires an
	 * update, otherwise the login profile update page.
	 * 
	 * @see com.quaronor.alm.mvc.Targets#MAIN_FRAME
	 * @see com.quaronor.alm.mvc.Targets#LOGIN_PROFILE_UPDATE
	 */
	public ActionTarget perform() throws MetException {
		CustomerService service = new CustomerService();
		// customerWrapper must hold a Customer; anything else fails the cast.
		Customer customer = (Customer)customerWrapper.getValue();
		
		CustomerUpdateSpec spec = service.getCustomerUpdateSpec(customer);
		this.passwordRequiresUpdate = spec.passwordRequiresUpdate;
		this.emailRequiresUpdate = spec.emailRequiresUpdate;

        // The survey state is looked up by customerId and stateId whatever the update flags are,
        // so both targets receive it.
        this.surveyFlag = service.hasDoneSurvey(customer.customerId, customer.stateId);

        // Only when both flags are false does the user go to the main frame. For example, password
        // false and e-mail true goes to the profile update page.
        if (!this.passwordRequiresUpdate.internalValue() && !this.emailRequiresUpdate.internalValue())
            return Targets.MAIN_FRAME;
        else
		    return Targets.LOGIN_PROFILE_UPDATE;
	}

}
