/*
 * Looks up one order for the current customer by webOrderId and wraps it for the order-detail
 * page, choosing the mobile or standard view from mobileFlag.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;

public class OrderDetail extends ActionBase {

	public WebOrderId webOrderId;
	public CustomerWrapper customer;
	public OrderWrapper order;
	public MobileFlag mobileFlag;


	public ActionTarget perform() throws MetException {

		// Get the order and store in a wrapper for display on the view order detail page
		try {
			OrderService service = new OrderService();
			// Exceptions from the lookup are swallowed, so the page is still returned, with order
			// left as it was before this call.
			order = new OrderWrapper(service.findViewOrder((Customer)customer.getValue(),webOrderId ));
		}
		catch (Exception e) {
		}

		if(mobileFlag != null && mobileFlag.internalValue()){
			return Targets.MOBILE_ORDER_DETAIL;
		} else { 
			return Targets.ORDER_DETAIL;
		}
	}
}
