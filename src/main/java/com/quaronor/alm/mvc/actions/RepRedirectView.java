/*
 * Switches the user to the desktop view: the mobile flag is cleared both on the action and in a
 * mobileFlag cookie, and showDesktopFlag is set. The user then goes to the rep home when loginFlag
 * is "RepLogin" and to the rep login page otherwise.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.CookieHelper;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.LoginFlag;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.ShowDesktopFlag;

public class RepRedirectView extends HttpActionBase {

	public MobileFlag mobileFlag;
	public ShowDesktopFlag showDesktopFlag;
	public LoginFlag loginFlag;
	
	ActionTarget actionTarget = null;
	
	public ActionTarget perform() throws MetException {

		mobileFlag = new MobileFlag(false);
		CookieHelper cookieHelper = new CookieHelper(response);		
		cookieHelper.setCookie("mobileFlag", "false");
		showDesktopFlag = new ShowDesktopFlag(true);

		// A missing loginFlag is treated like any other value and leads to the login page.
		if(loginFlag != null && loginFlag.internalValue().equals("RepLogin")){
			actionTarget = Targets.SUPPLIER_REP_HOME;
		}else{
			actionTarget = Targets.RET_REP_LOGIN;
		}
		
		return actionTarget;
	
	}	
	
	public boolean requiresAuthentication() {
		return false;
	}	
	
}
