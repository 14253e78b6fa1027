/*
 * Marks the HTTP session and asks the customer service to check it for a session swap, but only
 * when both customer-data logging and session-swap mail are switched on in configuration; errors
 * are logged and swallowed, and the action ends by returning null.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.common.services.CustomerService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

/**
 * Flags the session and checks it for a session swap when configured to do so.
 */
public class SessionMgmt extends HttpActionBase {
  
  /**
   * Main execution method.
   */
  public ActionTarget perform () throws MetException {
	  Log.debug(this,"*********** SessionMgmt.perform() start *************");
  	try { 
		HttpSession session = request.getSession();
   		CustomerService customerService = new CustomerService();
   		try {
	   	   	// Both settings must read "true" in any letter case; the session attribute is set
	   	   	// before the check runs.
	   	   	if(Config.LOG_CUSTOMER_DATA.equalsIgnoreCase("true") && Config.SEND_SESSION_SWAP_EMAIL.equalsIgnoreCase("true")) {
	   	   		session.setAttribute("sessionCheck","true");
	   	   		customerService.sessionExists(session);
		    }
   		} 
   		catch (MetException me) {
	   	   	 Log.error(this, "SessionMgmt: Error during checking session swap");
    	}
   	} catch (Exception e) {
   	   	  Log.error(this,"SessionMgmt Error");
   	} 
  	return null;
  }
  
  public boolean requiresAuthentication () {
    return false;
  }
  
}
