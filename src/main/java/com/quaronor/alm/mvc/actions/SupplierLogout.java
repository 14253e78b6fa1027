/*
 * Invalidates the current HTTP session and returns the MAIN target. It needs no authentication, so
 * logout runs even without a valid login.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;

public class SupplierLogout extends HttpActionBase
{

	public ActionTarget perform() throws MetException
	{
		ActionTarget target = Targets.MAIN;
		
		request.getSession().invalidate();
		
		return target;
	}

    public boolean requiresAuthentication() {
        return false;
    }    
}
