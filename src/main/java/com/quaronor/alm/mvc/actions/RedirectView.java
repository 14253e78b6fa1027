/*
 * Switches the user to the desktop view: it clears the mobile flag, stores "mobileFlag" = "false"
 * in a cookie so later requests keep the choice, sets the show-desktop flag and returns the
 * desktop home target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.CookieHelper;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.ShowDesktopFlag;

public class RedirectView extends HttpActionBase {
	
	public MobileFlag mobileFlag;
	
	public ShowDesktopFlag showDesktopFlag;

	/**
	 * Open to users who are not logged in.
	 */
	public boolean requiresAuthentication() {
		return false;
	}
	
	public ActionTarget perform() throws MetException {
		
		mobileFlag = new MobileFlag(false);
				
		// Remember the desktop choice in a cookie
		CookieHelper cookieHelper = new CookieHelper(response);
		cookieHelper.setCookie("mobileFlag", "false");
		
		showDesktopFlag = new ShowDesktopFlag(true);
		return Targets.DESKTOP_HOME;
	}

}
