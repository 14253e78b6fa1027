package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketProductViewCache;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Moves the contents of a shopping list into a (new or existing) basket object.
 */
public class MoveShoppingListToBasket extends HttpActionBase {
	
	/*
	 * Input-Output fields.
	 */
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	/**
	 * These arrays are parallel, so index i is one row. orderCtnQtys and orderUnitQtys must be at
	 * least as long as productIds; universalDeals may be null.
	 */
	public ProductId[] productIds;
	public OrderCtnQty[] orderCtnQtys;
	public OrderUnitQty[] orderUnitQtys;
	public UniversalDealIncGST[] universalDeals;
	public RefreshBasket refreshBasket = new RefreshBasket();
	
	public PersistentBasketCustomerId persistentBasketCustomerId;
	public ShoppingTemplateCatalog shoppingTemplateCatalog;
	
	public PageUrl pageUrl;
	
	/*
	 * Optional Fields
	 */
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
		// Stays null when no row qualifies or when the add succeeds; only an error sets a
		// detail-page target.
		ActionTarget actionTarget = null;
		Log.debug(this, "*********** MoveShoppingListToBasket.perform() start *************");
		//Create an array of Basket Requests to be added to basket
		List basketRequests = new ArrayList();

		OrderCtnQty orderCtnQty = null;
		OrderUnitQty orderUnitQty = null;
		// The default empty deal is used for every row when universalDeals is absent.
		UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();

		//Get the Flag isRetailSession from HttpSession
		HttpSession session = request.getSession();
		IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
		
		Log.debug(this, "******* MoveShoppingListToBasket.perform() isRetailSession ="
			+ isRetailSession.internalValue() + "*****");
		//populate the array only if there are records to add to basket
		if (productIds != null) {
			for (int i = 0;i < productIds.length;i++) {
				//get the order quantities for ctn and unit values
				orderCtnQty = orderCtnQtys[i];
				orderUnitQty = orderUnitQtys[i];
				if(universalDeals != null) { // universal deals may be absent
					universalDealIncGST = universalDeals[i];
				}
				// A row is added only if the carton or unit quantity is a positive integer. For
				// example, carton blank and unit 3 is added, while both 0 is skipped.
				if (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility.isPositiveInteger (orderUnitQty)) {
					// Keeps the original row index, so skipped rows leave gaps. Rows 0 and 2 with
					// row 1 skipped give indices 0 and 2.
					basketRequests.add(new BasketRequest(productIds[i],
					orderCtnQty,
					orderUnitQty,
					universalDealIncGST,
					i));
				}
			} //for
		} //if(productIds != null)

		// With nothing to add, the basket is neither created nor loaded.
		if (!basketRequests.isEmpty()) {
			// create a basket with the values from the request
			Basket basket = this.getBasket();
			
			// Pass the isRetailSession flag to service request
			BasketService service = new BasketService();
			ServiceResult result = service.addToBasket(basket,
			basketRequests,
			isRetailSession.internalValue());

            UserStatsCache.updateUserStats(basket.getCustomer(),basket.getItemCount());

			// if there are error messages, set them
			// other wise, reset the shopping list for next entry.
			if (result.isInError()) {
				messages = result.getMessagesAsArray();
				// On error the user stays on the shopping list, with the entered quantities kept.
				if (mobileFlag == null || !mobileFlag.internalValue()) {
					actionTarget = Targets.SHOPPING_LIST_DETAIL;
				} else {
					actionTarget = Targets.MOBILE_SHOPPING_LIST_DETAIL;
				}
			} else {
				refreshBasket.internalValue(true);
				// On success the quantities are cleared for the next entry. The loop follows
				// orderCtnQtys.length, so orderUnitQtys and universalDeals must be at least that
				// long.
				for (int i = 0;i < orderCtnQtys.length;i++) {
					orderCtnQtys[i] = new OrderCtnQty();
					orderCtnQtys[i].setValue("");
					orderUnitQtys[i] = new OrderUnitQty();
					orderUnitQtys[i].setValue("");
					if (universalDeals != null) { // universal deals may be absent
						universalDeals[i] = new UniversalDealIncGST();
					}
				}
			}
		} // if(!basketRequests.isEmpty())
		return actionTarget;
	}
	
	// Private Methods
	private Basket getBasket() {
		Basket basket = null;
		Customer customer = (Customer)customerWrapper.getValue();
		
		// get basket from session if stored.
		if (basketWrapper == null || basketWrapper.getValue() == null) {
			basketWrapper = new BasketWrapper();
			//create a new basket object for the customer
			basket = new Basket((Customer)customerWrapper.getValue());

			// Only the product views for the listed productIds are copied from the template
			// catalog into the basket's cache.
			if (shoppingTemplateCatalog != null
				&& productIds != null
				&& productIds.length > 0 ) {
					BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
					cachedProductViews.addProductViewSubsetToCache((ProductViewWrapper)shoppingTemplateCatalog.getValue(), productIds);
					basket.setBasketProductViewCache(cachedProductViews);
			}		
				
			//set persister here
			if ((customer != null) && (persistentBasketCustomerId != null)) {
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}			
			
			basketWrapper.setValue(basket);
		} else {
			// found the basket
			basket = (Basket) basketWrapper.getValue();		
			
			// check proxy customer hasnt changed whilst stored in basket session
			if (customer.getCustomerKey().customerId.internalValue().equals(((Customer.CustomerPK) basket.getCustomer().getKey()).customerId.internalValue())) {			
				if (shoppingTemplateCatalog != null 
					&& productIds != null
					&& productIds.length > 0 ) {
						BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
						cachedProductViews.addProductViewSubsetToCache((ProductViewWrapper)shoppingTemplateCatalog.getValue(), productIds);
						basket.setBasketProductViewCache(cachedProductViews);
				}						
					
				//set(overwrite) persister here, in case the system was in 
				//retail proxy mode and the basket is now being accessed in business mode, 
				//or vice-versa.
				//(or in case anything has changed in the customer object)
				if ((customer != null) && (persistentBasketCustomerId != null)) {
					// Re-attaching the persister here keeps it matched to the current customer
					// object.
					basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
				}
			} else {
				// customer has changed while basket in session, so create a new basket for this customer
				basketWrapper = new BasketWrapper();
				basket = new Basket((Customer)customerWrapper.getValue());
				
				if (shoppingTemplateCatalog != null
					&& productIds != null
					&& productIds.length > 0 ) {
						BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
						cachedProductViews.addProductViewSubsetToCache((ProductViewWrapper)shoppingTemplateCatalog.getValue(), productIds);
						basket.setBasketProductViewCache(cachedProductViews);
				}
					
				//set persister here
				if ((customer != null) && (persistentBasketCustomerId != null)) {
					basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
				}				
				
				basketWrapper.setValue(basket);					
			}
		}
		return basket;
	}
}
