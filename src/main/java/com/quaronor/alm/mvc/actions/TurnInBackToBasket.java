/*
 * Sends the user back to the basket: the mobile supplier basket when the mobile flag is present
 * and set, otherwise the rep basket, so a null flag counts as not mobile.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;

public class TurnInBackToBasket extends ActionBase 
{
	public MobileFlag mobileFlag;
	
	@Override
	public ActionTarget perform() throws MetException
	{
			if(mobileFlag != null && mobileFlag.internalValue())
				return Targets.MOBILE_SUPPLIER_BASKET;
			else
				return Targets.REP_BASKET;			
		
	}
}
