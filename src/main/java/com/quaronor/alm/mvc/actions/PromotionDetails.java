/*
 * Loads promotion details for the current customer and chooses the mobile or standard details
 * page. perform resets paging to page 1, asks PromotionService for either every promotion or only
 * those of the requested promotion type, and stores the result in the promotion field. A
 * MetException from the service passes through; other exceptions are wrapped in RuntimeException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PromotionWrapper;
import com.quaronor.common.services.PromotionService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.segment.db.Customer;

/**
 * Executes the find promotion service and update promotion field.
 * 
 * @see com.quaronor.common.services.PromotionService#findPromotion(Customer, PromotionType)
 */
public class PromotionDetails extends ActionBase
{

	public CustomerWrapper customer;

	public PromotionWrapper promotion;

	public PromotionType promotionType;

	public PageNumber pageNumber;
	
	public MobileFlag mobileFlag;

	/**
	 * Executes the find promotion service and updates the promotion field.
	 * 
	 * @see com.quaronor.common.services.PromotionService#findPromotion(Customer,
	 *      PromotionType)
	 */
	public ActionTarget perform() throws MetException
	{
		try
		{
			pageNumber = new PageNumber(1);
			Customer customerObject = (Customer) customer.getValue();
			PromotionService service = new PromotionService();
			// customers in state 9 get all promotions
			if(customerObject.getCustomerKey().stateId.internalValue().equals("9")){
				// The requested promotionType is not consulted on this branch, so a state 9
				// customer sees the same list whatever type was asked for.
				promotion = new PromotionWrapper(service.findPromotionsAll(customerObject));
			}else{
			// Every other state id comes here, and the result is limited to promotions of
			// promotionType.
			promotion = new PromotionWrapper(service.findPromotion(customerObject, promotionType));
			}
		}
		catch (Exception e)
		{
			if (e instanceof MetException)
			{
				throw (MetException) e;
			}
			throw new RuntimeException(e);
		}
		ActionTarget retVal = null;
		if ( mobileFlag != null && mobileFlag.internalValue())
		{
			retVal = Targets.MOBILE_PROMOTION_DETAILS;
		}
		else
		{
			retVal = Targets.PROMOTION_DETAILS;
		}
		// return target
		return retVal;
	}
}
