/*
 * perform reads no fields and has no side effects, returning the same login target on every call
 * whatever the catalog holds.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;

/**
 * Sends the user to the retailer/rep login target.
 */
public class BrowseCatalog extends HttpActionBase{

	public Catalog catalog;
	
	public ActionTarget perform() throws MetException {
		return Targets.RET_REP_LOGIN;
	}
}
