/*
 * Copies the lines of an existing web order into the customer's basket and routes to the basket
 * page. perform reads the retail-session flag from the HTTP session and gets a basket through
 * getBasket. It then asks BasketService to add the order using that flag, and afterwards refreshes
 * the user statistics from the basket. getBasket reuses the basket held in basketWrapper or
 * creates one for the customer. It attaches a persistent-basket helper when a
 * persistentBasketCustomerId is supplied.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

/**
 * Moves the contents of an order into a (new or existing) basket object.
 */
public class MoveOrderToBasket extends HttpActionBase {
	
	/*
	 * Input fields.
	 */
	public WebOrderId webOrderId;
	
	/*
	 * Input-Output fields.
	 */
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	/**
	 * Only its presence is tested: when it is non-null and a customer exists, the basket is given
	 * a persistent-basket helper.
	 */
	public PersistentBasketCustomerId persistentBasketCustomerId;

	public MobileFlag mobileFlag;
	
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
		Log.debug(this, "*********** MoveOrderToBasket.perform() start *************");

		//Get the Flag isRetailSession from HttpSession
		HttpSession session = request.getSession();
		// The session must hold an IsRetailSession attribute, because its value is read in the
		// next statement without a null check.
		IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
		Log.debug(this, "******* MoveOrderToBasket.perform() isRetailSession ="
			+ isRetailSession.internalValue() + "******");

		Basket basket = getBasket();

		// Pass the isRetailSession flag to service request
		BasketService service = new BasketService();
		Customer customer = (Customer)customerWrapper.getValue();
		ServiceResult result = service.addOrderToBasket(customer,
                								   			  basket,
                								   			  webOrderId,
                								   			  isRetailSession.internalValue());
		 // This runs whether or not the service reported an error, so the statistics follow the
		 // basket's current item count either way.
		 UserStatsCache.updateUserStats(basket.getCustomer(),basket.getItemCount());

		if (result.isInError()) {
			messages = result.getMessagesAsArray();
		}
		// Errors do not change the target: a null or false mobileFlag still leads to the basket
		// page, and a true one to the mobile basket.
		if (mobileFlag == null || !mobileFlag.internalValue()) {
			return Targets.BASKET;
		} else {
			return Targets.MOBILE_CUSTOMER_BASKET;
		}
	}

	// Private Methods
	private Basket getBasket() {
		Basket basket = null;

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
			// A reused basket also gets a fresh helper, built from the current customer wrapper.
			if ((customer != null) && (persistentBasketCustomerId != null)) {
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}
		}
		return basket;
	}
	
}
