/*
 * Loads the current customer's order summary into orderSummary and returns the order-history page,
 * mobile or standard depending on mobileFlag.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.db.Customer;

public class OrderHistory extends ActionBase {

	public CustomerWrapper customer;
	public OrderSummaryWrapper	orderSummary;
	public MobileFlag mobileFlag;

	public ActionTarget perform() throws MetException {
		
		try {
			// Get the order summary
			Customer customerObject = (Customer)customer.getValue();
			OrderService service = new OrderService();
			// Any failure, including a missing customer, is caught and ignored, so the history
			// page renders with orderSummary unchanged.
			orderSummary = new OrderSummaryWrapper(service.findCustomerOrderSummary(customerObject));

		}
		catch (Exception e) {
		}

		if(mobileFlag != null && mobileFlag.internalValue()) {
			return Targets.MOBILE_CUSTOMER_ORDER_HISTORY;
		} else { 
			return Targets.ORDER_HISTORY;
		}
	}
}
