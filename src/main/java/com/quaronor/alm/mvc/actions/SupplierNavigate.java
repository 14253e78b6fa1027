/*
 * Returns the supplier navigation target. When the navigation context is OrderProducts and no item
 * types are loaded yet, it first fetches the supplier item types for the customer in the customer
 * wrapper. Any error in that work is swallowed, so the action always returns SUP_NAV.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.NavigationContext;
import com.quaronor.alm.mvc.uifields.SupplierItemTypes;
import com.quaronor.common.services.CommodityService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierRep;

public class SupplierNavigate extends ActionBase {

	public NavigationContext navigationContext;
	public SupplierItemTypes customerItemTypes;
	public CustomerWrapper customer;
	public ItemTypeId itemTypeId;
	public SupplierRep supplierRep;
	public StateId stateId;
	public PillarId pillarId;

	@Override
	public ActionTarget perform() throws MetException {

		try {

			// If the customer wrapper is null, this throws inside the try. The catch swallows it,
			// and item types stay unloaded.
			Customer cust = (Customer) customer.getValue();
			SupplierId supplierId = null;
			if (supplierRep != null) {
			}

			// Item types load only once: if customerItemTypes already holds a value, the service
			// is not called again.
			if (navigationContext != null && "OrderProducts".equals(navigationContext.getValue())
					&& (customerItemTypes == null || customerItemTypes.getValue() == null)) {

				CommodityService service = new CommodityService();
				customerItemTypes = new SupplierItemTypes(service.findSupplierItemTypes(cust, supplierId));

			}
		} catch (Exception e) {
			// navigation proceeds even if the item types cannot be loaded
		}

		return Targets.SUP_NAV;
	}
}
