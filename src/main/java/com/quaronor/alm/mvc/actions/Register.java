/*
 * Registers a customer from the submitted form fields through CustomerService, under the "ALM"
 * pillar unless the form supplies another one. It returns the site's index page with the
 * "register" page code when the service reports errors, carrying those messages, and with
 * "registerConfirm" otherwise.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ContactPerson;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.service.ServiceResult;

public class Register extends HttpActionBase {

	public CustomerId customerId;

	public StateId stateId;

	public Email email;

	public Phone phone;

	public Fax fax;
	
	public EmailAR emailAR;

	public PillarId pillarId = new PillarId("ALM");

	public ContactPerson contactPerson;
	
	/**
	 * Registration must work before the user has an account, so no login is required.
	 */
	public boolean requiresAuthentication() {
		return false;
	}

	public ActionTarget perform() throws MetException {		
		CustomerService service = new CustomerService();		
		SiteContextManager.getCompanyName(request);
		
		ServiceResult result = service.registerCustomer(pillarId, customerId,
				stateId, phone, fax, email, emailAR, contactPerson);
		
		// On error the service messages go back to the form page so the user can correct the
		// fields.
		if (result.isInError()) {
			messages = result.getMessagesAsArray();
			
			String pageCode = "register";
			return SiteContextManager.getIndexPageTarget(request, pageCode);
		} else {
			String pageCode = "registerConfirm";
			return SiteContextManager.getIndexPageTarget(request, pageCode);	
		}
	}
}
