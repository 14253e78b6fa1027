/*
 * Loads the customer's order summary, keeps only the orders whose status matches the selected
 * order context, and returns the mobile or standard order-list page. Failures are swallowed, so
 * the page is always returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderContext;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.util.ui.ALMUIConstants;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.OrderSummary;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.db.Customer;

public class OrderList extends ActionBase {

	public CustomerWrapper customer;
	public OrderSummaryWrapper	orderSummary;
	public OrderContext orderContext;
	public MobileFlag mobileFlag;

	public ActionTarget perform() throws MetException {
		try {
			// Get the order summary
			Customer customerObject = (Customer)customer.getValue();
			OrderService service = new OrderService();
			OrderSummary orderSummaryObject = service.findCustomerOrderSummary(customerObject);
			// Keep the orders in the context's state: received orders are placed, turn-in orders wait for
			// head office; none is allocated, on hold or ready for dispatch here
			String status = ALMUIConstants.ORDER_CONTEXT_RECEIVED.equals(orderContext.internalValue()) ? "P"
					: ALMUIConstants.ORDER_CONTEXT_TURNIN.equals(orderContext.internalValue()) ? "U" : null;
			// Each order whose status differs from the chosen code is removed. For any context
			// other than received or turn-in the status is null, so every order is removed and the
			// list shows empty; a null orderContext throws and is silently caught.
			orderSummaryObject.orders.removeIf(order -> !((OrderView) order).orderStatus.internalValue().equals(status));
			
			// A new wrapper is built on every call, so an earlier summary from the same session is
			// replaced, not merged.
			orderSummary = new OrderSummaryWrapper();
			orderSummary.setValue(orderSummaryObject);
		}
		catch (Exception e) {
		}
		if(mobileFlag != null && mobileFlag.internalValue()) {
			return Targets.MOBILE_ORDER_LIST;
		} else { 
			return Targets.ORDER_LIST;
		}
	}
}
