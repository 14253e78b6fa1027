package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.CookieHelper;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.CustomerService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

/**
 * Clears session information for a customer.
 **/
public class Logout extends HttpActionBase {
	/**
	 * Variables defined as action invocation arguments and/or
	 * return values.
	 **/
	public PersistentBasketCustomerId persistentBasketCustomerId;
	public MobileFlag mobileFlag;
	
	
	/**
	 * Called upon action invocation.
	 **/
	public ActionTarget perform() throws MetException {
		// Defaults to the site index page. Mobile requests go to the mobile home instead, with the
		// mobile flag and its cookie cleared.
		ActionTarget target = SiteContextManager.getIndexPageTarget(request);
		if(mobileFlag != null && mobileFlag.internalValue()){
			target = Targets.MOBILE_HOME;
			this.mobileFlag = new MobileFlag(false);
			CookieHelper cookiehelper = new CookieHelper(request, response);
			cookiehelper.eraseCookie("mobileFlag");
		}
		
		    // Updating user stats on logout
		    try{
            	// If the "CustomerWrapper" attribute or its customer is missing, the exception is
            	// swallowed, skipping the stats and logging. The session is still invalidated
            	// below.
            	HttpSession session = request.getSession();
            	CustomerWrapper customerWrapper = (CustomerWrapper)session.getAttribute("CustomerWrapper");
            	Customer customer = (Customer)customerWrapper.getValue();
            	if(customer != null)
            	{
            		UserStatsCache.updateUserStats(customer, 0);
            	}
            	
            	// Setting customerId, state id, session id for logging table
                request.setAttribute("LOGOUT_CUSTOMER_ID", customer.customerId.internalValue());
                request.setAttribute("LOGOUT_STATE_ID", customer.stateId.getShortName());
                request.setAttribute("LOGOUT_SESSION_ID", request.getSession().getId());
                
                // Log LOGOUT customer data
                try {
                // Logout data is stored only when both config values equal "true", ignoring case.
                if(Config.LOG_CUSTOMER_DATA.equalsIgnoreCase("true") && Config.LOG_CUSTOMER_DATA_LOGOUT.equalsIgnoreCase("true")) {
	                	CustomerService customerService = new CustomerService();
	                	customerService.setCustomerData(request, customer, "LOGOUT");
                }
                } catch (MetException e) 
                {
                	Log.error(this, "Error during storing customer data");
                	
                }
                
                           	
            }
            catch (Exception exc)
            {
            }
		
		// This must follow the logging above, which reads the session id and wrapper. Calling
		// getId on an invalidated session throws IllegalStateException.
		request.getSession().invalidate();
        
		return target;
	}	
	
	/**
     * This method allows a subclass to state whether it will allow anonymous
     * access to the method.
     * 
     * @return boolean, true: customer must be logged in to execute the action;
     *         false: customer does not have to be logged in.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
