package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerItemTypes;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.NavigationContext;
import com.quaronor.common.services.CommodityService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.segment.db.Customer;

/**
 * Navigates to the target action.
 * <p>
 * Input fields: <br>
 * navigationContext <br>
 * Output fields: <br>
 * customerItemTypes <br>
 * customer  <br>
 * <p>
 */
public class Navigate extends ActionBase {
	
	/*
	 * Input fields.
	 */
	public NavigationContext navigationContext;    
	
	/*
	 * Input-Output fields.
	 */
	public CustomerItemTypes customerItemTypes;
	public CustomerWrapper customer;
	
	/*
	 * Output fields.
	 */
	public ItemTypeId itemTypeId;
	
	/**
	 * Execute this command.
	 * 
	 * @exception MetException
	 * @return ActionTarget
	 */
	public ActionTarget perform() throws MetException {

		try {
			// Item types are loaded only for the "OrderProducts" context and only when none are
			// held yet; once set, they are reused.
			if (navigationContext != null
				&& "OrderProducts".equals(navigationContext.getValue())
				&& (customerItemTypes == null || (customerItemTypes.getValue() == null))
			) {
				CommodityService commodityService = new CommodityService();
				customerItemTypes = new CustomerItemTypes(commodityService.findItemTypes((Customer)customer.getValue()));
			}
		} catch (Exception e) {
			// item types are optional for navigation; failures are ignored
		}
		// Always navigates, even when the item type lookup failed.
		return Targets.NAV;
	}
	
}
