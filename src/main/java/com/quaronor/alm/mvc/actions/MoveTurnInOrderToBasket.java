/*
 * Adds a turn-in web order to a basket and always returns the rep basket target. perform reads the
 * retail-session flag from the HTTP session and gets a basket from getBasket. It passes the
 * basket, order id and flag to BasketService, then refreshes user statistics from the basket. When
 * no customer is held, getBasket finds the order header, loads its customer and stores it in
 * customerWrapper as an output.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

/**
 * Moves the contents of a turn in order into a (new or existing) basket object.
 */
public class MoveTurnInOrderToBasket extends HttpActionBase {
	
	/*
	 * Input fields.
	 */
	public WebOrderId webOrderId;
	
	/*
	 * Input-Output fields.
	 */
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;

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
		Log.debug(this, "*********** MoveTurnInOrderToBasket.perform() start *************");

		//Get the Flag isRetailSession from HttpSession
		HttpSession session = request.getSession();
		IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");

		Log.debug(this, "******* MoveTurnInOrderToBasket.perform() isRetailSession ="
			+ isRetailSession.internalValue() + "*****");
		
		Basket basket = getBasket();

		// Pass the isRetailSession flag to service request
		BasketService service = new BasketService();
		// This call passes no customer, only the basket, the order id and the retail flag.
		ServiceResult result = service.addOrderToBasket(basket,
		  											   webOrderId,
		  											   isRetailSession.internalValue());
		UserStatsCache.updateUserStats(basket.getCustomer(),basket.getItemCount());

		if (result.isInError()) {
			messages = result.getMessagesAsArray();
		}

		return Targets.REP_BASKET;
	}

	// Private Methods
	private Basket getBasket() {
		Basket basket = null;

		try {
			// An existing basket is reused unchanged, and the order is not consulted.
			if (basketWrapper != null && basketWrapper.getValue() != null) {
				basket = (Basket) basketWrapper.getValue();
			}
			else {
				basketWrapper = new BasketWrapper();
				
				if (customerWrapper == null || customerWrapper.getValue() == null) {
					// no customer in session: look it up from the order
					OrderService orderService = new OrderService();
					OrderHeader orderHeader = orderService.findOrder(webOrderId);
					
					CustomerService customerService = new CustomerService();
					// The order header supplies the pillar, customer and state ids, so the
					// customer is found from the order rather than from the wrapper.
					Customer custObj = customerService.findCustomer(orderHeader.pillarId, orderHeader.customerId, orderHeader.stateId);
					customerWrapper = new CustomerWrapper(custObj);
					// Unlike the other branch, this basket is built with the order id as well as
					// the customer.
					basket = new Basket(custObj, webOrderId);
					
					basketWrapper.setValue(basket);
				} else {
					basketWrapper = new BasketWrapper();

					basket = new Basket((Customer)customerWrapper.getValue());
					basketWrapper.setValue(basket);
				}
			}
		}
		catch (Exception e) {
			// Any lookup failure is only printed. The method then returns whatever basket was
			// assigned, which is null if the failure came before a basket was built.
			e.printStackTrace();
		}
		return basket;
	}

	/**
	 * Does this action require authentication of a user.
	 *
	 * @return boolean
	 */
	public boolean requiresAuthentication() {
	  // Reports that this action needs no authenticated user.
	  return false;
	}
}
