/*
 * Treats a request as mobile only when its "mobileFlag" cookie, read through CookieHelper, is
 * present and holds "true".
 */
package com.quaronor.alm.util.ui;

import com.quaronor.alm.util.CookieHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ALMDeviceCheck {

	private ALMDeviceCheck() { }

	public static boolean isMobile(HttpServletRequest request, HttpServletResponse response) {
		boolean mobile = false;
		HttpServletRequest req = request;
		CookieHelper cookieHelper = new CookieHelper(req);			
		String modeCookieVal = cookieHelper.getCookieValue("mobileFlag");
		// The comparison is case-sensitive, so "TRUE" or a missing cookie gives false.
		if (modeCookieVal != null && modeCookieVal.equals("true")) {
			mobile=true;
		}
		return mobile;
	}

}
