/*
 * Returns the fixed outer calculator target on every call, and overrides requiresAuthentication to
 * return false, declaring that this action needs no login.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;

/**
 * Displays the outer Calculator Frameset 
 */
public class Calculator extends ActionBase {
	public ActionTarget perform() throws MetException {
		return Targets.OUTER_CALCULATOR;
	}
	public boolean requiresAuthentication()
	{
		return false;
	}
}
