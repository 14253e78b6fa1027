/*
 * Lets the logged-in supplier rep reach the turn-in claims page only when the supplier-rep service
 * reports the rep as an HO supplier rep; any other rep gets a security exception.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;

public class CustomerBenefits extends ActionBase
{
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;


	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */

	public ActionTarget perform() throws MetException
	{

		try
		{
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			if ( ! isHOSupplierRep )
			{
				throw new MvcSecurityException("Unauthorized access");
			}
		}
		catch (MvcSecurityException e)
		{
			// The security exception is rethrown on its own path rather than folded into the
			// generic MetException below, so it stays distinct from failures of the service call
			// itself.
			throw new MvcSecurityException(e);
		}
		catch (Exception e)
		{
			throw new MetException("Error in CustomerBenefits action", e);
		}

		return Targets.TURN_IN_CLAIMS;

	}

	/**
	 * @see com.quaronor.core.mvc.ui.Action#requiresAuthentication()
	 */
	public boolean requiresAuthentication()
	{
		return false;
	}

}
