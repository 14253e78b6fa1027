package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;

/**
 * This controller is called on receipt of a request to advertising history
 * event.
 *
 */
public class CustomerAdvertisingHistory
extends HttpActionBase
{
	public CustomerWrapper customerWrapper;
	public SupplierRepWrapper supplierRepWrapper;

	
	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform()
	throws MetException
	{
		// This only routes to the advertising history page. Nothing is loaded or changed here.
		return Targets.CUSTOMER_ADVERT_HISTORY;
	}


	/**
	 * This method does not perform any validation. It merely returns null.
	 * @return Message - always null
	 */
	
	public Message[] validate()
	throws MetException
	{
		return null;
	}

}
