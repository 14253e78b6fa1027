/*
 * Applies the customer's approve or cancel decision to one web-services order, then chooses where
 * to go next based on whether orders still await approval. When some do, the pending orders
 * filtered by the session's retail flag go into orderSummary and the approval-pending target is
 * returned. Otherwise orderSummary gets the customer's full order summary, shoppingLists is
 * reloaded and control moves to the customer home action.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.services.OrderService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Action to call processWSEOrder service for WebServices orders
 */

public class ApprovePendingOrders extends HttpActionBase{
	public CustomerWrapper customer;
	public WebOrderId webOrderId;
	public com.quaronor.model.field.ApproveOrder approveOrder;
	public OrderSummaryWrapper orderSummary;
	public ShoppingListsWrapper shoppingLists;
	
	public ActionTarget perform() throws MetException {
		Log.debug(this,"*********** ApprovePendingOrders.perform() start *************");
		ActionTarget ActionTarget = null;
		try {
			HttpSession session = request.getSession();
			// The session is expected to hold an IsRetailSession attribute, since it is read for
			// the debug log and for the pending-order query.
			IsRetailSession isRetailSession =  (IsRetailSession)session.getAttribute("IsRetailSession");
			Log.debug(this,"******* ApprovePendingOrders.perform() isRetailSession ="+isRetailSession.internalValue()+"******");
			boolean pendingOrderPresent = false;
			OrderService service = new OrderService();
			Customer customerObject = (Customer)customer.getValue();
			
			// Without an order id nothing is approved or cancelled and pendingOrderPresent stays
			// false, so the customer home branch runs.
			if (webOrderId != null) {
				//approve/cancel the order
				if(approveOrder.internalValue()){
					service.processWSEOrder(webOrderId,true);
				}else{
					service.processWSEOrder(webOrderId,false);
				}
				//check if any pending order present
				pendingOrderPresent = service.findPendingOrders(customerObject);
			}
			if(pendingOrderPresent){
				List unapprovedOrders = service.findCustomerOrderApprovalPending(customerObject,isRetailSession.internalValue());
				orderSummary = new OrderSummaryWrapper(unapprovedOrders);
				ActionTarget = Targets.ORDER_APPROVAL_PENDING;
			}else{
				orderSummary = new OrderSummaryWrapper(service.findCustomerOrderSummary(customerObject));
				ShoppingListService shoppingListService = new ShoppingListService();
				shoppingLists = new ShoppingListsWrapper(shoppingListService.findShoppingLists(customerObject));
				ActionTarget = new ActionTargetBase(Actions.customerHome);
			}
		} catch (Exception e) {
			// Any exception from the services, the session lookup or the casts is printed and
			// wrapped in a MetException.
			e.printStackTrace();
			throw new MetException("Failed to approve WebServices Orders!", e);
		}
		return ActionTarget;
	}

}
