package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;

/**
 *  Go back to customer basket
 */
public class BackToBasket extends ActionBase {
	
	public MobileFlag mobileFlag;
	
	public ActionTarget perform() throws MetException {
		// A missing mobile flag falls back to the desktop basket.
		if(mobileFlag != null && mobileFlag.internalValue())
		{
			return Targets.MOBILE_CUSTOMER_BASKET;
		}
		return Targets.BASKET;			
	}

}
