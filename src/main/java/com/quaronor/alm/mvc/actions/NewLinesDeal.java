/*
 * Fetches new-line advertised products for the customer's business and exposes them as adCatalog
 * for the new lines page.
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
 * Finds new lines products for display for the customer's business.
 */
public class NewLinesDeal extends HttpActionBase {

	//*******************************************************************************
	// Input-Output fields - i.e. the state
	//*******************************************************************************
	public CustomerWrapper customerWrapper;

	//*******************************************************************************
	// Output fields
	//*******************************************************************************
	public AdCatalog adCatalog;

	//*******************************************************************************
	// Methods
	//*******************************************************************************
	public ActionTarget perform() throws MetException
	{
		// customerWrapper must hold a customer, because its businessId is read in the next call.
		Customer customer = (Customer)customerWrapper.getValue();
		
		// The ad type is fixed to NEW_LINE; the request, the customer and its business id go to
		// the advertising service, whose result is wrapped as is.
		AdProductDetailWrapper adProductDetailWrapper = AdvertisingService.getAdProductDetails(
				request, AdType.NEW_LINE, customer, customer.businessId.internalValue());
		
		adCatalog = new AdCatalog(adProductDetailWrapper);
				
		// The target is fixed and does not depend on what the service returned.
		return Targets.NEW_LINES;
	}
	
	/**
	 * Validates this action.
	 * 
	 * @exception MetException
	 * @return Message[]
	 */
	public Message[] validate() throws MetException
	{
		// No checks are made; null is returned for every input.
		return null;
	}
}
