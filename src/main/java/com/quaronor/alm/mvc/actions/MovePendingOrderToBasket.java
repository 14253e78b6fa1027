package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Adds a pending web order to the basket, archives that order, and then shows the remaining
 * approval-pending orders or the basket.
 */
public class MovePendingOrderToBasket extends HttpActionBase {

	/*
	 * Input fields.
	 */
	public WebOrderId webOrderId;
	
	/*
	 * Input-Output fields.
	 */
	public RefreshBasket refreshBasket = new RefreshBasket();

	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;

	public OrderSummaryWrapper orderSummaryWrapper;

	public PersistentBasketCustomerId persistentBasketCustomerId;

	/*
	 * methods. 
	 */
	
	/**
	 * Performs this action.
	 * 
	 * @exception MetException
	 * @return ActionTarget
	 */
	public ActionTarget perform() throws MetException {
		Log.debug(this, "*********** MovePendingOrderToBasket.perform() start *************");
 		// Stays null when webOrderId is null; the basket is then left untouched.
 		ActionTarget actionTarget = null;
		ServiceResult result = null;
		try {
			//Get the Flag isRetailSession from HttpSession
			HttpSession session = request.getSession();
			IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");

			Log.debug(this, "******* MovePendingOrderToBasket.perform() isRetailSession ="
				+ isRetailSession.internalValue() + "******");

			// add the pending order to the basket, archive it and pick the next target
	 		if (webOrderId != null) {
				// Any failure while adding is rethrown as MetException, so archiving is not
				// attempted.
				try {
					// create a basket with the values from the request
					Basket basket = this.getBasket();
					BasketService basketService = new BasketService();
					Customer customerObject = (Customer)customerWrapper.getValue();

					// Pass the isRetailSession flag to service request
				result = basketService.addPendingOrderToBasket(customerObject, 
						basket, 
						webOrderId,
						isRetailSession.internalValue());

				UserStatsCache.updateUserStats(basket.getCustomer(),basket.getItemCount());

	            	// if no messages set refresh basket 
		            if (result.isInError() ) { 
		                messages = result.getMessagesAsArray(); 
					} else { 
						// The basket refresh is flagged only when the add succeeded.
						refreshBasket.internalValue(true); 
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new MetException("Failed while adding WebServices Order to the basket!", e);
				} // catch(Exception e)

				// update the status for the unapproved order to WebServices Archived Status
		        OrderService orderService = new OrderService(); 
		        // Archiving also runs when the add result only carries error messages, since those
		        // are not exceptions.
		        try { 
		            //Update unapproved order to WebServices Archived Status
		            orderService.archiveWSEOrder(webOrderId);     
		        } catch (Exception e) { 
		            e.printStackTrace(); 
		            // The basket has already changed by this point; nothing here undoes it.
		            throw new MetException("Successfully added to basket but failed while updating " +
		            		"Unapproved WebServices Order - " + webOrderId + " to " +
		            				"archived status!", e); 
		        }

				// find pending orders for this customer
				Customer customerObject = (Customer)customerWrapper.getValue();
				// Checked after archiving. If pending orders remain, the approval list is reloaded
				// and becomes the target instead of the basket.
				boolean pendingOrderPresent = orderService.findPendingOrders(customerObject);
				if(pendingOrderPresent){
					List unapprovedOrders = orderService.findCustomerOrderApprovalPending(customerObject, isRetailSession.internalValue());
				    orderSummaryWrapper = new OrderSummaryWrapper(unapprovedOrders);
				    actionTarget = Targets.ORDER_APPROVAL_PENDING;
				} else {					
					actionTarget = Targets.BASKET;
				}
			   
			   
			 }//if(webOrderId != null)
			return actionTarget;
		}catch(Exception e){
			e.printStackTrace();
			// This also wraps the MetExceptions thrown above, so callers receive them nested
			// inside another MetException.
			throw new MetException(e);
		}
	}

	// Private Methods
	private Basket getBasket() {
		Basket basket = null;

		// An empty wrapper gets a new basket; a persister is set in either case only when a
		// customer and persistentBasketCustomerId are both present.
		if (basketWrapper == null || basketWrapper.getValue() == null) {
			basketWrapper = new BasketWrapper();
			//create a new basket object for the customer
			basket = new Basket((Customer)customerWrapper.getValue());
			
			//set persister here
			Customer customer = (Customer)customerWrapper.getValue();
			if ((customer != null) && (persistentBasketCustomerId != null)) {
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}
			
			basketWrapper.setValue(basket);
		} else {
			basket = (Basket) basketWrapper.getValue();
			
			//set persister here
			Customer customer = (Customer)customerWrapper.getValue();
			if ((customer != null) && (persistentBasketCustomerId != null)) {
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}			
		}

		return basket;
	}

}
