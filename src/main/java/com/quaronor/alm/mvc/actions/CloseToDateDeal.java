/*
 * Loads the close-to-date advertised products for the customer in session and hands them to the
 * close-to-date deal page through the adCatalog field. The customer object and its business id
 * both go to the advertising service, and the returned detail wrapper is wrapped in an AdCatalog
 * before the target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.AdCatalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * This class retrieves customer product for Close To Date pages.
 * 
 */
public class CloseToDateDeal extends HttpActionBase
{
	public CustomerWrapper customerWrapper;
	public AdCatalog adCatalog;

	


	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform()
		throws MetException
	{
		// customerWrapper must hold a Customer with a non-null businessId. Nothing here is caught,
		// so a bad cast or null propagates as an unchecked exception.
		Customer customer = (Customer)customerWrapper.getValue();
		AdProductDetailWrapper adProductDetailWrapper = AdvertisingService.getAdProductDetails(this.request,AdType.CLOSE_TO_DATE,customer, customer.businessId.internalValue());
		this.adCatalog = new AdCatalog( adProductDetailWrapper ); 
		return Targets.CLOSE_TO_DATE_DEAL; 
	}


	/**
	 * This method does not perform any validation.
	 * @return Message - always null
	 */

	public Message[] validate()
		throws MetException
	{
		return null;
	}

}
