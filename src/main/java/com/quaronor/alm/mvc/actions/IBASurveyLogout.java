package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;

/**
 * Custom logout action.<p>
 * 
 * Invalidates the HTTP Session and returns the survey login target.
 */
public class IBASurveyLogout extends HttpActionBase {

	public ActionTarget perform() throws MetException {
		SiteContextManager.getIndexPageTarget(request);
		try {
			request.getSession(); // use the session
			// Invalidation can throw on an already invalid session; the exception is swallowed so
			// logout always reaches the login target.
			request.getSession().invalidate(); // get rid of this session
		} catch (Exception e) {
			// we just wont know about an invalid session..
		}
		return Targets.IBASURVEYLOGIN_FAIL;
	}

	/**
	 * 
	 * @return <tt>false</tt>
	 */
	public boolean requiresAuthentication() {
		return false;
	}

}
