/*
 * Sends the user to the rewards report page only when the customer profile qualifies for the
 * rewards program. perform asks a new service about customerProfile and throws a security
 * exception on a negative answer, while requiresAuthentication declares no login requirement.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;

public class GetIBADefaultReportPage extends HttpActionBase
{

	//~ Instance fields ------------------------------------------------------------------------------------------------

	/** Mvc UiField */
    public IBARewardsCustomer ibaRewardsCustomer;
    /**
     * The profile that perform passes to the rewards eligibility check.
     */
    public CustomerProfileWrapper customerProfile;
    
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
    public ActionTarget perform () throws MetException
    {
    		try {
    			IBACustomerService ibaCustomerService = new IBACustomerService();
    			boolean ibaRewardsCustomerFlag = ibaCustomerService.isIBARewardsCustomer(customerProfile);
    			if (!ibaRewardsCustomerFlag) {
    				throw new MvcSecurityException("Unauthorized access");
    			}
    		} catch (MvcSecurityException e) {
    			// Caught before the general handler so a failed eligibility check stays a security
    			// exception.
    			throw new MvcSecurityException(e);
    		} catch (Exception e) {
    			// Any other service failure becomes a MetException carrying only the original
    			// message text.
    			throw new MetException("GetIBADefaultReportPage.perform: Exception in iba report action: \n"+ e.getMessage());
    		}

	        // Reached only when the eligibility check passed.
	        return Targets.IBA_REPORT;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#requiresAuthentication()
	 */
    public boolean requiresAuthentication ()
    {
        // Access to this action is gated only by the rewards check in perform.
        return false;
    }
}
