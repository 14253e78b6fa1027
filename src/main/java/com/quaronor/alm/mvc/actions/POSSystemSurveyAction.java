/*
 * Handles a POS system survey submission for the current customer. A "later" form action, matched
 * case-insensitively, only sets surveyFlag to true and saves nothing. Any other action passes the
 * chosen vendors and the other-vendor field to the survey service. It then asks the customer
 * service whether the survey is recorded. Null is returned as the next target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.POSSystemSurveyService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.FormAction;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.POSOtherVendor;
import com.quaronor.model.field.POSVendor;
import com.quaronor.model.field.SurveyCompleteFlag;
import com.quaronor.model.field.SurveyFlag;
import com.quaronor.model.segment.db.Customer;

public class POSSystemSurveyAction extends HttpActionBase {
	
	public POSVendor posVendors[];
	
	public POSOtherVendor posOtherVendor;
	
	public CustomerWrapper customer;
	
	public FormAction formAction;
	
	public SurveyFlag surveyFlag;

	public SurveyCompleteFlag surveyCompleteFlag;
	
	public MobileFlag mobileFlag;
	
	
	public ActionTarget perform() throws MetException {
		if (formAction != null && formAction.internalValue().equalsIgnoreCase("later"))
		{
			surveyFlag = new SurveyFlag(true);
		}
		else
		{
			CustomerService customerService = new CustomerService();
			POSSystemSurveyService posService = new POSSystemSurveyService();
			// customer must be set on this path, because a null wrapper throws outside the try.
			// Note the id order: gatherSurveyData takes state then customer, while hasDoneSurvey
			// takes customer then state.
			Customer cus = (Customer) customer.getValue();
			try {
				surveyCompleteFlag = posService.gatherSurveyData(cus.stateId, cus.customerId, posVendors, posOtherVendor);
				surveyFlag = customerService.hasDoneSurvey(cus.customerId, cus.stateId);
			} catch (MetException e) {
				// A service failure is only printed. Any flag not yet assigned keeps its earlier
				// value.
				e.printStackTrace();
			}
		}
       
		return null;
	}
	            
}
