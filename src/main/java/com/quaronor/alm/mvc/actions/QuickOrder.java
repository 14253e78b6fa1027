/*
 * Adds the rows of a quick-order form to the current customer's basket. perform walks the parallel
 * productIds, orderCtnQtys and orderUnitQtys arrays by index, attaches each product's universal
 * deal for the customer, and builds a BasketRequest for every row that has a product id and a
 * positive carton or unit quantity. If any row qualifies, it gets or creates the customer's
 * basket, refreshes the shared product view cache on it, and hands the requests to BasketService.
 * On success the rows are blanked and a basket refresh is flagged. validate reports, per row, any
 * entered product outside the customer's range.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketProductViewCache;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IUniversalDeal;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

public class QuickOrder extends HttpActionBase {

	/**
	 * Row i of the form is productIds[i], orderCtnQtys[i] and orderUnitQtys[i]; loops run over
	 * productIds.length, so the quantity arrays must be at least that long.
	 */
	public ProductId[] productIds;

	public OrderCtnQty[] orderCtnQtys;

	public OrderUnitQty[] orderUnitQtys;

	public BasketWrapper basketWrapper;

	public CustomerWrapper customerWrapper;
	
	/**
	 * Set to true only after a successful add.
	 */
	public RefreshBasket refreshBasket = new RefreshBasket();
	
	public PersistentBasketCustomerId persistentBasketCustomerId;
	
	public Catalog catalog = new Catalog();
	
	private BasketService service = new BasketService();
	
	/**
	 * Passed into the service and replaced by its return value, then attached to the basket used
	 * for the add.
	 */
	private BasketProductViewCache basketProductViewCache = new BasketProductViewCache();

	public MobileFlag mobileFlag;
	
	public ActionTarget perform() throws MetException {
		Log.debug(this, "*********** QuickOrder.perform() start *************");
		
		List basketRequests = new ArrayList();
		OrderCtnQty orderCtnQty = null;
		OrderUnitQty orderUnitQty = null;
		ProductId productId = null;
		
		HttpSession session = request.getSession();
		// Read without a null check and dereferenced just below, so the session must already hold
		// this attribute.
		IsRetailSession isRetailSession = (IsRetailSession) session
				.getAttribute("IsRetailSession");
		
		Log
				.debug(this,
						"******* QuickOrder.perform() isRetailSession ="
								+ isRetailSession.internalValue() + "*****");
		
		int requestIndex = 0;
		
		// Fetched once per request and keyed by the product id's internal value.
		HashMap universalDealMap = getUniversalDealMap();
		for (int i = 0; i < productIds.length; i++) {
			orderCtnQty = orderCtnQtys[i];
			orderUnitQty = orderUnitQtys[i];
			productId = productIds[i];
			
			UniversalDealIncGST universalDealIncGST = null;
			if(universalDealMap.containsKey(productIds[i].internalValue()))
			{
				IUniversalDeal universalDeal = (IUniversalDeal) universalDealMap.get(productIds[i].internalValue());
				universalDealIncGST = new UniversalDealIncGST(universalDeal.getUniversalDealIncGST());
			}else{
				// Products with no deal for this customer carry a deal value of 0.
				universalDealIncGST = new UniversalDealIncGST(0);
			}
						
			// For example, product "X" with cartons blank and units 3 qualifies; product "X" with
			// both quantities at 0 is skipped, and so is a quantity with a blank product id.
			if (FieldUtility.isStringFieldPopulated(productId)
					&& (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility.isPositiveInteger(orderUnitQty))) {
				
				requestIndex = i;
				// Only one quantity has to be positive, so both fields go through zeroIfNull
				// before the request is built.
				FieldUtility.zeroIfNull(orderCtnQty);
				FieldUtility.zeroIfNull(orderUnitQty);
				// The row index travels with the request so results can be tied back to the form
				// row.
				basketRequests.add(new BasketRequest(productIds[i],
						orderCtnQty, orderUnitQty, universalDealIncGST, i));
			}
		}
		
		// With no qualifying rows the basket is not touched and the page is redisplayed as
		// entered.
		if (!basketRequests.isEmpty()){
			
			Basket basket = getBasket();
			// The cache must be on the basket before addToBasket runs.
			updateBasketProducViewCache(basket);
			ServiceResult result = service.addToBasket(basket,
					basketRequests, isRetailSession.internalValue());
			
            // Update user stats
			UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount());
						
			if (result.isInError()) {
				// On error the entered rows are left in place so the user can correct them.
				messages = result.getMessagesAsArray();
			} else {
				refreshBasket.internalValue(true);
				
				// Each row gets fresh empty fields, so the form shows blank entry lines while the
				// array lengths stay the same.
				for ( int i = 0; i < productIds.length; i++ ) {
					productIds[i] = new ProductId();
					productIds[i].setValue( "" );

					orderCtnQtys[i] = new OrderCtnQty();
					orderCtnQtys[i].setValue( "" );
					
					orderUnitQtys[i] = new OrderUnitQty();
					orderUnitQtys[i].setValue( "" );
				}
			}
		}
				
		// A true mobile flag sends the mobile page with addToBasketSuccess set; every other case
		// gets the standard quick-order page.
		if(mobileFlag != null && mobileFlag.internalValue() == true){
			request.setAttribute("addToBasketSuccess", "true");
			return Targets.MOBILE_QUICK_ORDER;
		}
		
		return Targets.QUICK_ORDER;
	}
	
	public Message[] validate() throws MetException{
		try{
			Customer customer = (Customer)customerWrapper.getValue();
			ProductService prodService = new ProductService();
			
			// product id is not mandatory. 
			
			ArrayList messages = new ArrayList();
			for(int i = 0 ;i < productIds.length ; i++){
				// Blank product ids are allowed and skipped.
				if (!productIds[i].internalValue().equals("")) {
					// check the range
					if(!prodService.isInRange(productIds[i], customer)){
						// The message names the ProductId field and row i, so it points at the
						// offending row.
						messages.add(new MessageBase( MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null,ProductId.class,i));
					}
				}
			}
				
			return (Message[]) messages.toArray( new Message[0] );
		}catch(Exception e){
			e.printStackTrace();
			}
		// Reached only after an exception was caught and printed.
		return null;
	}
	
	public HashMap getUniversalDealMap()
	{
		HashMap hm = new HashMap();
		
		try{
			ProductService productService = new ProductService();
			Customer customer = (Customer)customerWrapper.getValue();
			
			hm = productService.findUniversalDealsForCustomer(customer);
			
		} catch (Exception e) {
			// Any lookup failure is rethrown unchecked, so it ends perform before any row is
			// processed.
			throw new RuntimeException(e);
		}
				
		return hm;
	}
	
	/**
	 * Update basketProductViewCache with the products of the quick order entry
	 * @param basket the basket that receives the updated cache
	 */
	public void updateBasketProducViewCache(Basket basket){
		Customer customer = (Customer) customerWrapper.getValue();
     	// The cache is refreshed only when there is a customer and at least one product id;
     	// otherwise the basket gets the cache as it stands.
     	if ( customer != null && productIds != null && productIds.length > 0) {
     		basketProductViewCache = service.updateBasketProductViewCache(customer, productIds, basketProductViewCache);
    	}
    	basket.setBasketProductViewCache(basketProductViewCache); 
	}
	
	/**
	 * Reuses the wrapped basket when it belongs to the current customer, otherwise stores a new
	 * one in a new wrapper; a persister is attached only when both a customer and
	 * persistentBasketCustomerId are present.
	 */
	private Basket getBasket() {
		Basket basket = null;
		Customer customer = (Customer) customerWrapper.getValue();

		if (basketWrapper == null || basketWrapper.getValue() == null) {
			basketWrapper = new BasketWrapper();
			basket = new Basket((Customer) customerWrapper.getValue());

			if (customer != null && persistentBasketCustomerId != null) {
				basket.setIBasketPersister(new PersistentBasketHelper(
						customer, basket));
			}

			basketWrapper.setValue(basket);
		} else {
			basket = (Basket) basketWrapper.getValue();
			// Customers are matched by customer id value: a basket built for customer "A" is
			// replaced when customer "B" is now in the wrapper.
			if(customer.getCustomerKey().customerId.internalValue().equals(((Customer.CustomerPK)basket.getCustomer().getKey()).customerId.internalValue())){
				if (customer != null && persistentBasketCustomerId != null) {
					basket.setIBasketPersister(new PersistentBasketHelper(
							customer, basket));
				}
			}else{
				//If the customer is changed,create a new basket for the customer
				basketWrapper = new BasketWrapper();
				basket = new Basket((Customer) customerWrapper.getValue());
				if (customer != null && persistentBasketCustomerId != null) {
					basket.setIBasketPersister(new PersistentBasketHelper(
							customer, basket));
				}

				basketWrapper.setValue(basket);
			}		
		}

		return basket;
	}
	
	private void resetFields(List basketRequests, int requestIndex) {
		// Rows 0 to requestIndex take the first requests in order; rows past the end of the list
		// get an empty id and zero quantities.
		for (int i = 0; i <= requestIndex; i++) {
			if (basketRequests.size() > i) {
				BasketRequest request = (BasketRequest) basketRequests.get(i);
				productIds[i] = request.productId;
				orderCtnQtys[i] = request.ctnQty;
				orderUnitQtys[i] = request.unitQty;
			} else {
				productIds[i] = new ProductId("");
				orderCtnQtys[i] = new OrderCtnQty(0);
				orderUnitQtys[i] = new OrderUnitQty(0);
			}					
		}
	}
}
