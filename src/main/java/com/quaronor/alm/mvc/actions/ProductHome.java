/*
 * Picks the product home page target: the mobile variant only when the mobile flag is present and
 * true, and the standard page when the flag is null or false.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;

public class ProductHome extends ActionBase
{
	public MobileFlag mobileFlag;
	
    public ActionTarget perform() throws MetException
    {
    	ActionTarget retVal = null;
    	if ( mobileFlag != null && mobileFlag.internalValue())
    	{
			retVal = Targets.MOBILE_PRODUCT_HOME;
    	}
    	else
    	{
    		retVal = Targets.PRODUCT_HOME;
    	}
    	
        return retVal;
    }
}
