/*
 * Reloads a customer's saved basket from a shopping list. perform builds the list name from the
 * persistence prefix, the customer id and the state id, looks the list up with
 * ShoppingListService, and adds its contents to the session basket through BasketService, passing
 * the retail flag stored on the session. getBasket supplies that basket, creating and wrapping a
 * new one when none exists. The session attribute "IsRetailSession" and a customer in
 * customerWrapper must both be present, as each is dereferenced without a check.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

public class ReloadPersistedBasket extends HttpActionBase {

	public CustomerWrapper customerWrapper;
	
	public BasketWrapper basketWrapper;
	
	public PersistentBasketCustomerId persistentBasketCustomerId;
	
	public ActionTarget perform() throws MetException {
		Log.debug(this, "*********** ReloadPersistedBasket.perform() start *************");

		BasketService basketService = new BasketService();
		ShoppingListService shoppingListService = new ShoppingListService();
		
		HttpSession session = request.getSession();
		IsRetailSession isRetailSession = (IsRetailSession) session
				.getAttribute("IsRetailSession");
		
		Log
				.debug(this,
						"******* ReloadPersistedBasket.perform() isRetailSession ="
								+ isRetailSession.internalValue() + "*****");

		
		Customer customer = (Customer) customerWrapper.getValue();
		// Name of the shopping list that holds the persisted basket
		Name name = new Name(BasketPersistenceManager.TEMP_ORDER_STR + customer.customerId.internalValue() + "_" + customer.stateId.internalValue());
		Log.debug ( this, "************** ReloadPersistedBasket: name =" + name.internalValue());
		
		ShoppingListId shoppingListId = shoppingListService.findShoppingList(customer, name);
		
		// getBasket runs here, so the wrapper is created or reused before the list is merged in.
		basketService.addShoppingListToBasket(getBasket(), shoppingListId,  isRetailSession.internalValue());
		

		// Returns no target, so the action names no page to show next.
		return null;
	}
	
	/**
	 * Unlike the quick-order version, this one never checks whether the wrapped basket belongs to
	 * the current customer; it keeps any existing basket.
	 */
	private Basket getBasket() {
		Basket basket = null;

		if (basketWrapper == null || basketWrapper.getValue() == null) {
			basketWrapper = new BasketWrapper();
			basket = new Basket((Customer) customerWrapper.getValue());

			Customer customer = (Customer) customerWrapper.getValue();
			if (customer != null && persistentBasketCustomerId != null) {
				basket.setIBasketPersister(new PersistentBasketHelper(
						customer, basket));
			}

			basketWrapper.setValue(basket);
		} else {
			basket = (Basket) basketWrapper.getValue();

			Customer customer = (Customer) customerWrapper.getValue();
			// A fresh persister is attached on every call, including for an existing basket,
			// whenever both customer and persistentBasketCustomerId are present.
			if (customer != null && persistentBasketCustomerId != null) {
				basket.setIBasketPersister(new PersistentBasketHelper(
						customer, basket));
			}			
		}

		return basket;
	}
}
