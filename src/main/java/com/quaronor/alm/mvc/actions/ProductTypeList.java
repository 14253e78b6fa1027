package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.CustomerItemTypes;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.CommodityService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;

public class ProductTypeList extends ActionBase
{
	public CustomerItemTypes customerItemTypes;
	public CustomerWrapper customer;

	/**
	 * Updates the customer item types field.
	 * 
	 * @throws MetException
	 * @see com.quaronor.common.services.CommodityService#findItemTypes(Customer)
	 * @see com.quaronor.alm.mvc.uifields.CustomerItemTypes
	 */
	public ActionTarget perform() throws MetException
	{
		try
		{
			// if customer item types is empty
			if (customerItemTypes == null || customerItemTypes.getValue() == null)
			{
				// execute the find item type service and update the customerItemTypes field
				CommodityService service = new CommodityService();
				customerItemTypes = new CustomerItemTypes(service.findItemTypes((Customer) customer.getValue()));
			}
		}
		catch (Exception e)
		{
			if (e instanceof MetException)
				throw (MetException) e;
			throw new RuntimeException(e);
		}
		// no target
		return null;
	}
}
