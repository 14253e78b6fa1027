/*
 * Prepares the promotions page. perform looks up the customer's promotions, then fetches
 * advertising products for the promotion page placement, using the HTTP request, the customer and
 * its business id, and wraps them in the ad catalog. The mobile flag selects the mobile or
 * standard promotions list target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.AdCatalog;
import com.quaronor.alm.mvc.uifields.BonusesWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PromotionsWrapper;
import com.quaronor.alm.mvc.uifields.QDAsWrapper;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.PromotionService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Executes the find promotion service, and updates promotion wrapper field.
 * 
 * @see com.quaronor.common.services.PromotionService
 */
public class PromotionsList extends HttpActionBase
{
	
	public CustomerWrapper customer;

	public PromotionsWrapper promotions;
	
	public BonusesWrapper bonuses;
	
	public QDAsWrapper qdas;
	
	public AdCatalog adCatalog;
	
	public MobileFlag mobileFlag;

	/**
	 * Executes the find promotion service, and updates promotion list field.
	 * 
	 * @see com.quaronor.common.services.PromotionService#findPromotions(Customer)
	 */
	public ActionTarget perform() throws MetException
	{
		
		// The customer is read outside the try because the ad lookup below needs it too.
		Customer customerObject = (Customer) customer.getValue();
		try
		{
			// execute the find promotion service
			PromotionService service = new PromotionService();
			promotions = new PromotionsWrapper(service.findPromotions(customerObject));
		}
		catch (Exception e)
		{
			// A failed promotion lookup is only printed. The promotions field keeps whatever it
			// held before, and the ad lookup and page still go ahead.
			e.printStackTrace();
		}
		
		// get ad products for this ad category
		AdProductDetailWrapper adProductDetailWrapper = AdvertisingService.getAdProductDetails( request, AdType.PROMOTION_PAGE, customerObject, customerObject.businessId.internalValue());
		// The ad catalog is rebuilt on every request, whether or not the promotion lookup
		// succeeded.
		adCatalog = new AdCatalog(adProductDetailWrapper);

		ActionTarget retVal = null;
		if ( mobileFlag != null && mobileFlag.internalValue())
		{
			retVal = Targets.MOBILE_PROMOTIONS_LIST;
		}
		else
		{
			retVal = Targets.PROMOTIONS_LIST;
		}

		// return target
		return retVal;
	}
}
