package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.OrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

/**
 * CancelledOrdersBasket.java
 * This is for re-posting the existing order to the basket.  This action fetches the existing order from database,
 * and puts the order into a basket for the order's customer.  Then this action/controller is forwarding to the
 * rep Basket page to continue checkout.
 */
public class CancelledOrdersBasket extends HttpActionBase
{
	public WebOrderId webOrderId;
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	public ShowPricingFlag showPricing;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public OrderHeader orderHeader;
	
	
	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform() throws MetException
	{
		try
		{
			SupplierRepService supplierRepService = new SupplierRepService();
			// Only reps for whom isHOSupplierRep is true may re-post an order. Anyone else gets an
			// MvcSecurityException.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			if ( ! isHOSupplierRep )
			{
				throw new MvcSecurityException("Unauthorized access");
			}
			Log.debug(this, "*********** CancelledOrdersBasket.perform() start *************");
			// The order id is stored in the session before the basket is built, so it stays there
			// even if a later step fails.
			this.request.getSession().setAttribute("web-order-id",webOrderId);
			HttpSession session = this.request.getSession();
			// This expects an IsRetailSession attribute already in the session. Its value is
			// passed on to addOrderToBasket.
			IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
			Log.debug(this, "******* CancelledOrdersBasket.perform() isRetailSession =" + isRetailSession.internalValue() +"******");
			Basket basket = getBasket();
			BasketService service = new BasketService(); 
			
			ServiceResult result = service.addOrderToBasket( basket, this.webOrderId, isRetailSession.internalValue() );
			// Service errors are only shown as messages. The basket is still wrapped and
			// REP_BASKET returned.
			if ( result.isInError() )
			{
				this.messages = result.getMessagesAsArray();
			}
			basketWrapper = new BasketWrapper();
			basketWrapper.setValue(basket);
		}
		catch (MvcSecurityException e)
		{
			// Security failures keep their own type, and the generic catch below turns every other
			// error into a MetException.
			throw new MvcSecurityException(e);
		}
		catch (Exception e)
		{
			throw new MetException("Error in CancelledOrdersBasket", e);
		}

		return Targets.REP_BASKET;
	}


	/**
	 * This method creates an empty Basket object for the customer of the order being re-posted.
	 * @return <code>Basket</code> An empty Basket object, or null if the order or customer could not be loaded.
	 */
	private Basket getBasket()
	{
		Basket basket = null;
		
		try
		{
			OrderService orderService = new OrderService();
			CustomerService customerService = new CustomerService();
			OrderHeader order = orderService.findOrder(webOrderId);
	  		// The customer is looked up from the order's own pillarId, customerId and stateId, so
	  		// the basket belongs to the order's customer.
	  		Customer customer = customerService.findCustomer(order.pillarId,order.customerId,order.stateId);
	  		// customerWrapper is replaced even when no customer is found, while showPricing is
	  		// only updated for a found customer.
	  		this.customerWrapper = new CustomerWrapper(customer);	  		
			if(customer!=null)
			{
	  			this.showPricing = customer.showPricing;			
			}
			basket = new Basket((Customer)customerWrapper.getValue());
		}
		catch(Exception e)
		{
			// Failures are only printed, and the method then returns null, which perform passes on
			// to addOrderToBasket.
			e.printStackTrace();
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
