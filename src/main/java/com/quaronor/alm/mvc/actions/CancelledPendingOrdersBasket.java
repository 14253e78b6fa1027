package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.common.services.BasketService;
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

import javax.servlet.http.HttpSession;

/**
 * CancelledPendingOrdersBasket.java
 * This is for re-posting an existing pending order to the basket.  This action adds the pending order
 * to the current basket and then forwards to the Basket page to continue checkout.
 */
public class CancelledPendingOrdersBasket extends HttpActionBase
{
	public WebOrderId webOrderId;
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	public PersistentBasketCustomerId persistentBasketCustomerId;

	
	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform() throws MetException
	{
			Log.debug(this, "*********** CancelledPendingOrdersBasket.perform() start *************");
			HttpSession session = this.request.getSession();
			// This expects an IsRetailSession attribute already in the session. Its value is
			// passed on to addPendingOrderToBasket.
			IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
			Log.debug(this, "******* CancelledPendingOrdersBasket.perform() isRetailSession =" + isRetailSession.internalValue() +"******");
			Basket basket = getBasket();
			BasketService service = new BasketService(); 
			
			// The customer comes from the customerWrapper field, not from the pending order.
			Customer customerObject = (Customer)this.customerWrapper.getValue();
			ServiceResult result = service.addPendingOrderToBasket(customerObject,basket, webOrderId,isRetailSession.internalValue());
			// Service errors are only shown as messages, and the target stays BASKET.
			if ( result.isInError() )
			{
				this.messages = result.getMessagesAsArray();
			}
			// A new wrapper is built around the same basket that getBasket returned.
			basketWrapper = new BasketWrapper();
			basketWrapper.setValue(basket);

		return Targets.BASKET;
	}


	/**
	 * This method returns the current Basket object, creating an empty one if none is currently attached.
	 * @return <code>Basket</code> The current or newly created Basket object.
	 */
	private Basket getBasket()
	{	
		Basket basket = null;
		
		
		// An attached basket is reused. A new one for the current customer is created only when
		// there is no wrapper or no value in it.
		if ( this.basketWrapper == null || this.basketWrapper.getValue() == null)
		{
			this.basketWrapper = new BasketWrapper();
			basket = new Basket((Customer)customerWrapper.getValue());
			Customer customer = (Customer)customerWrapper.getValue();
			// A persister is attached only when both a customer and a persistentBasketCustomerId
			// are present.
			if(customer!=null && persistentBasketCustomerId!=null)
			{
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket) );
			}
			this.basketWrapper.setValue(basket);
		}
		else
		{
			basket = (Basket)this.basketWrapper.getValue();			
			Customer customer = (Customer)customerWrapper.getValue();
			// The persister is set again on a reused basket, replacing any it already had.
			if(customer!=null && persistentBasketCustomerId!=null)
			{
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket) );
			}
		}
		
		


		return basket;
	}




	/**
	 * @see com.quaronor.core.mvc.ui.Action#requiresAuthentication()
	 */
	public boolean requiresAuthentication()
	{
		return false;
	}

}
