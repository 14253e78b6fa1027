/*
 * Turns the rep's order form into basket lines and then picks the next page. The form arrives as
 * parallel arrays indexed by form row. perform pairs each product id with the quantity, override,
 * deal and bonus values at the same index, and looks up an allowance in the catalog's product
 * views. Only rows with a positive quantity are kept. The requests go to BasketService against the
 * basket from getBasket. On success the form inputs are blanked. The returned page depends on
 * pageUrl, disableBonus and mobileFlag.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisableBonus;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.SupplierBonusProductId;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IsAlertSupplier;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.UnitPriceExGST;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

public class RepAddToBasket extends HttpActionBase {

	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	/**
	 * productIds sets the row count, and orderCtnQtys and orderUnitQtys are read at each of its
	 * indexes, so they must be at least as long.
	 */
	public ProductId[] productIds;
	public OrderCtnQty[] orderCtnQtys;
	public OrderUnitQty[] orderUnitQtys;
	public RefreshBasket refreshBasket = new RefreshBasket();
	public PriceOverride[] priceOverrides;
	public IsBonus[] isBonuses;
	public Catalog productList;
	public IsExemptBonus[] isExemptBonuses;
	public IsAlertSupplier isAlertSupplier;
	public UnitPriceExGST[] unitPriceExGST;
	public UniversalDealExGST[] universalDeals;
	public SupplierRepWrapper supplierRep;
	public DisableBonus disableBonus;

	/**
	 * Reset for every row in perform and passed to that row's BasketRequest, so it carries no
	 * value from one row to the next.
	 */
	Allowance allowance = null;

	public SupplierId supId;

	public SupplierBonusProductId supplierBonusProductId;
	public PageUrl pageUrl;

	public MobileFlag mobileFlag;


	public ActionTarget perform() throws MetException {

        Log.debug(this, "*********** RepAddToBasket.perform() start *************");

        // Indexes of rows whose bonus or exempt-bonus box is selected; a row's flag is set only if
        // its index is in these lists and its field has a value.
        List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(isBonuses, true);
        List indexesSelectedExemptBonus = ActionHelper.determineSelectedIndexes(isExemptBonuses, true);
        
        List basketRequests = new ArrayList();
        ServiceResult resultSer = new ServiceResult();
        boolean addFailed = false;
        
		ProductViewWrapper pvw = (ProductViewWrapper) productList.getValue();


		HttpSession session = request.getSession();
		
        // The session must hold an IsRetailSession attribute, because it is dereferenced here and
        // its value is passed to addToBasket.
        IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
        Log.debug(this, "******* RepAddToBasket.perform() isRetailSession =" + isRetailSession.internalValue() + "*****");			

		if (productIds != null) {

			for (int i = 0; i < productIds.length; i++) {
				OrderCtnQty orderCtnQty = null;
				OrderUnitQty orderUnitQty = null;
				PriceOverride priceOverride = null;
				// Both flags start false, so a row with no selected box is added as an ordinary
				// line.
				IsBonus isBonus = new IsBonus();
				IsExemptBonus isExemptBonus = new IsExemptBonus();
				UniversalDealExGST universalDealExGST = new UniversalDealExGST();
				isBonus.internalValue(false);
				isExemptBonus.internalValue(false);

				orderCtnQty = orderCtnQtys[i];
				orderUnitQty = orderUnitQtys[i];
				// Missing override or deal arrays fall back to zero-valued fields; an override of
				// zero or less also leaves the promotion allowance below open.
				if (priceOverrides != null) {
					priceOverride = priceOverrides[i];
				} else {
					priceOverride = new PriceOverride(0);
				}
				if (universalDeals != null) {
					universalDealExGST = universalDeals[i];
				} else {
					universalDealExGST = new UniversalDealExGST(0);
				}
				
				
				// Cleared before the search so an allowance matched for an earlier row is not
				// attached to this one.
				allowance = null;
				// determine the allowance for this product from the product list
				for (int idx = 0; idx < pvw.size(); idx++) {

					Allowance allw = pvw.getProduct(idx)
					.getAllowance();

					if (allw != null) {

						// A stored allowance is taken when its key's product id matches this row,
						// and the search stops there.
						if (allw.getAllowanceKey().productId.internalValue()
								.equals(productIds[i].internalValue())) {

							allowance = allw;
							break;
						}

					} else if (allw == null) {
						
						// With no stored allowance, a temporary one for this customer and product
						// is built from the promotional product's allowance, but only when the
						// product is on promotion and the override is zero or less; otherwise
						// allowance is set to null.
						if(pvw.getProduct(idx).isInPromotion() && priceOverride.internalValue() <= 0){
							if (pvw.getProduct(idx)
									.getProductId().internalValue().equals(
											productIds[i].internalValue())) {
								Customer cust = (Customer) customerWrapper.getValue();
								com.quaronor.model.segment.db.Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId,
										  cust.stateId, cust.getCustomerKey().customerId, productIds[i]);					
								tempAllowance.alwAllowanceExGst.internalValue(pvw.getProduct(idx)
										.getPromotionalProduct().allowanceExGST.internalValue());
								allowance = tempAllowance;
								break;
							} else if(!pvw.getProduct(idx).isInPromotion() && pvw.getProduct(idx)
									.getProductId().internalValue().equals(
											productIds[i].internalValue())){
								Customer cust = (Customer) customerWrapper.getValue();
								com.quaronor.model.segment.db.Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId,
										  cust.stateId, cust.getCustomerKey().customerId, productIds[i]);					
								tempAllowance.alwAllowanceExGst.internalValue(pvw.getProduct(idx)
										.getUniversalDeal().getUniversalDealExGST());
								allowance = tempAllowance;
							}
						} else {
							allowance = null;
						}						
					}
				}
				
				
				// Example: with row 2 ticked as bonus, isBonus is true for row 2, and
				// isExemptBonus also becomes true for that row if its exempt-bonus field has a
				// value, ticked or not.
				if (isBonuses != null && i < isBonuses.length
						&& isBonuses[i].getValue() != null
						&& indexesSelectedBonus.contains(new Integer(i))) {
					isBonus = new IsBonus(true);
				}
				if (isExemptBonuses != null && i < isExemptBonuses.length
						&& isExemptBonuses[i].getValue() != null && (indexesSelectedExemptBonus.contains(new Integer(i)) || isBonus.internalValue())) {
					isExemptBonus = new IsExemptBonus(true);
				}
				// A row is kept when either quantity is a positive integer. For example, 0 cartons
				// and 3 units is added, while 0 cartons and an empty unit field is skipped. The
				// form index i travels with the request.
				if (FieldUtility.isPositiveInteger(orderCtnQty)
						|| FieldUtility.isPositiveInteger(orderUnitQty)) {

					basketRequests.add(new BasketRequest(productIds[i],
							orderCtnQty, orderUnitQty, priceOverride, isBonus, isExemptBonus, allowance, universalDealExGST, i));
				}
			}
			if (basketRequests.isEmpty() == false) {
				Basket basket = getBasket();
				BasketService service = new BasketService();

				resultSer = service.addToBasket(basket, basketRequests,isRetailSession.internalValue());
				
				// Stats are updated with the basket's item count whether or not the add reported
				// an error.
				UserStatsCache.updateUserStats(basket.getCustomer(),basket.getItemCount());
				
				// On error the service messages are shown. Only for requests from the search
				// results page does control return there, or to the mobile list, bypassing the
				// routing below.
				if (resultSer.isInError()) {
					messages = resultSer.getMessagesAsArray();
					addFailed = true;
					if (pageUrl != null && pageUrl.internalValue() != null
							&& pageUrl.internalValue().equals(((Object) Targets.TIO_SEARCH_RESULTS).toString())) {
						if(mobileFlag != null && mobileFlag.internalValue()){
							return Targets.MOBILE_SUPPLIER_PRODUCT_LIST;
						}
						return Targets.TIO_SEARCH_RESULTS;
					}				
				} else {
					// On success every row's inputs are replaced with empty values, so the
					// redisplayed form does not submit the same quantities again. The loop runs
					// over orderCtnQtys, so the unit, override and deal arrays must be at least as
					// long.
					refreshBasket.internalValue(true);
					
					for(int i = 0;i< orderCtnQtys.length;i++){
						orderCtnQtys[i] = new OrderCtnQty();
						orderCtnQtys[i].setValue("");
						orderUnitQtys[i] = new OrderUnitQty();
						orderUnitQtys[i].setValue("");
						if(priceOverrides != null){
							priceOverrides[i] = new PriceOverride();
							priceOverrides[i].setValue("");
						}
						if(isBonuses != null && i < isBonuses.length){
							isBonuses[i].setValue("");
						}
						if(isExemptBonuses != null && i < isExemptBonuses.length){
							isExemptBonuses[i].setValue("");
						}
						
						if(universalDeals != null){
							universalDeals[i] = new UniversalDealExGST();
						}
					}
					
				}					
			}

		}
		
		// With disableBonus present and true, the supplier catalog is shown. Otherwise the
		// customer's supplier product list is shown. Mobile requests get the mobile variant of
		// either page.
		if(disableBonus != null){
			
			if(disableBonus.internalValue()){
			
				try{
					
					// supId is taken from the rep's supplier; any exception here is printed and
					// the catalog target is still returned.
					SupplierRep suppRep = (SupplierRep)supplierRep.getValue();
					SupplierRepProductService suppRepProdSer = new SupplierRepProductService();
					SupplierService suppSer = new SupplierService();
					Customer customer = (Customer)customerWrapper.getValue();			
					supId = suppRep.supplierId;
				
				}catch(Exception e){
					e.printStackTrace();
				}
				
				if(mobileFlag != null && mobileFlag.internalValue()){
					return Targets.MOBILE_SUPPLIER_CATALOG;
				}
							
				return Targets.SUPPLIER_CATALOG;
				
			}else{
				
				if(mobileFlag != null && mobileFlag.internalValue()){
					
					// Success is flagged only when the service reported no error, which includes
					// the case where no row was sent.
					if(!addFailed){
						request.setAttribute("addToBasketSuccess","true");
					}
                    return Targets.MOBILE_SUPPLIER_PRODUCT_LIST;
					
				}				
				
				return Targets.CUST_SUPPLIER_PRODUCT_LIST;
			}		
		}else{
			
			if(mobileFlag != null && mobileFlag.internalValue()){
				
				if(!addFailed){
					request.setAttribute("addToBasketSuccess","true");
				}
                return Targets.MOBILE_SUPPLIER_PRODUCT_LIST;
				
			}
						
			return Targets.CUST_SUPPLIER_PRODUCT_LIST;
		}
	}

	/**
	 * Uses the wrapped basket, or creates one for the current customer and stores it in a new
	 * basketWrapper. Either way, the catalog views of the submitted productIds are copied into the
	 * basket's view cache when the ids, catalog value and cache are all present.
	 */
	private Basket getBasket() {
		
		Basket basket = null;
		
		if (basketWrapper != null && basketWrapper.getValue() != null) {
			basket = (Basket) basketWrapper.getValue();
			// add the views of the requested products to the basket cache
			ProductViewWrapper pvw = (ProductViewWrapper) productList.getValue();			
			if (productIds != null && productIds.length > 0 && pvw != null
					&& basket != null && basket.getBasketProductViewCache() != null) {
				
				basket.getBasketProductViewCache()
						.addProductViewSubsetToCache(pvw,productIds);
			}

		} else {
			basketWrapper = new BasketWrapper();
			basket = new Basket((Customer) customerWrapper.getValue());

			ProductViewWrapper pvw = (ProductViewWrapper) productList.getValue();						
			if (productIds != null && productIds.length > 0 && pvw != null
					&& basket != null && basket.getBasketProductViewCache() != null) {
			
				basket.getBasketProductViewCache()

						.addProductViewSubsetToCache(pvw,
								productIds);
			}
			
			basketWrapper.setValue(basket);
		}

		return basket;
	}
}
