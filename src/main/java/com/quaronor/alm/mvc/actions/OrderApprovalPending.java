/*
 * Loads the orders still awaiting approval for the customer in the customer wrapper and puts them
 * in orderSummary for the pending-approval page. The customer and the IsRetailSession flag, which
 * the HTTP session must already hold, are both passed to OrderService.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.util.List;

import javax.servlet.http.HttpSession;

public class OrderApprovalPending extends HttpActionBase {
	public CustomerWrapper			customer;
	public OrderSummaryWrapper		orderSummary;

	public ActionTarget perform() throws MetException {
		Log.debug(this, "*********** OrderApprovalPending.perform() start *************");
		try {
			Customer customerObject = (Customer) customer.getValue();
			HttpSession session = request.getSession();
			// Nothing here creates this attribute, so an earlier step must have stored it; if it
			// is absent, the dereference in the next statement throws and the catch below handles
			// it.
			IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");
			
			Log.debug(this, "******* OrderApprovalPending.perform() isRetailSession ="+isRetailSession.internalValue()+ "*****");
			// Get the unapproved order summary
			OrderService service = new OrderService();
			List unapprovedOrders = service.findCustomerOrderApprovalPending(customerObject, isRetailSession.internalValue());
			orderSummary = new OrderSummaryWrapper(unapprovedOrders);
		}
		catch (Exception e) {
      e.printStackTrace();
		  // Every failure in the block, including a missing customer or session flag, is rethrown
		  // as a MetException carrying the cause, so the pending-orders target is returned only
		  // after orderSummary has been set.
		  throw new MetException("Failed to locate Unapproved WebServices Orders!", e);
		}
		return Targets.ORDER_APPROVAL_PENDING;
	}
}
