/*
 * Adds one or more products to the current customer's basket, with optional advertising-deal data
 * for each product. perform walks the parallel form arrays row by row and may refine each row's
 * deal from the advertising bookings. It collects a BasketRequest for every row with a positive
 * carton or unit quantity. The collected rows go to the basket service in one call, against the
 * basket that getBasket resolves; getBasket creates or replaces that basket when the stored one is
 * absent or belongs to another customer. The result decides whether the quantity inputs are
 * cleared, whether error messages are exposed, and whether control goes to the posted page URL
 * instead of the default null target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.AlmDynamicErrorActionMap;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.AdProduct;
import com.quaronor.model.dao.exceptions.AdProductDaoException;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ParcelId;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.field.SupplierDeal;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.field.advertising.AdBnsProductId;
import com.quaronor.model.field.advertising.AdBnsQty;
import com.quaronor.model.field.advertising.AdBnsUOM;
import com.quaronor.model.field.advertising.AdLineNumber;
import com.quaronor.model.field.advertising.AdMaxQtyCust;
import com.quaronor.model.field.advertising.AdReqQty;
import com.quaronor.model.field.advertising.AdTargetType;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.field.advertising.AdUOM;
import com.quaronor.model.field.advertising.BookingId;
import com.quaronor.model.field.advertising.SupplierRefId;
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
 * Fields are bound from the request and page state; the array fields are parallel, so index i in
 * each describes the same row as productIds[i].
 */
public class AddToBasket extends HttpActionBase
{
    public BasketWrapper basketWrapper;
    public CustomerWrapper customerWrapper;
    /**
     * orderCtnQtys and orderUnitQtys are read at every index of productIds, so they must be at
     * least as long; the optional arrays are read only when non-null, and then at the same index.
     */
    public ProductId [] productIds;
    public BookingId [] adBookingIds;
    public OrderCtnQty [] orderCtnQtys;
    public OrderUnitQty [] orderUnitQtys;
    /**
     * Created up front so perform can set it to true after a successful add without a null check.
     */
    public RefreshBasket refreshBasket = new RefreshBasket();
    public ShoppingListsWrapper shoppingLists;
    public PersistentBasketCustomerId persistentBasketCustomerId;
    public UniversalDealIncGST[] universalDeals;
    public PriceOverride[] priceOverrides;
    public SupplierDeal[] supplierDeals;
    public AdReqQty[] adReqQtys;
    public AdBnsQty[] adbonusQtys;
    public AdUOM[] adReqUOMs;
    public AdBnsUOM[] adBonusUOMs;
    public AdBnsProductId[] adBnsProductIds;
    public SupplierRepId[] supplierRepIds;
    public Catalog catalog ;
    public AdMaxQtyCust[] adMaxQtyCusts;
    public AdLineNumber[] adLineNumbers ;
    public AdType[] adTypes;
    public PageUrl pageUrl;
    public SupplierRefId[] supplierRefIds;
    public ParcelId[] parcelIds;
    public AdTargetType[] adTargetTypes;
    public PromotionType promotionType;
    
    

    /**
     * Returns null to keep the default target, or an ActionTargetBase for pageUrl when ad-booking
     * rows were added and that URL is a controller path.
     */
    public ActionTarget perform() throws MetException
    {
    	Log.debug(this,"*********** AddToBasket.perform() start *************");
        // Raw list of BasketRequest objects, one per accepted row, handed to
        // BasketService.addToBasket in a single call.
        List reqProducts = new ArrayList();
        // Per-row values are declared outside the loop, so a value a row does not overwrite keeps
        // what the previous row set; with adBookingIds null, every ad field stays null for every
        // row.
        BookingId adBookingId = null;
        OrderCtnQty ctnQty = null;
        OrderUnitQty unitQty = null;
        PriceOverride priceOverride = null;
        SupplierDeal supplierDeal = null;
        // Starts as an empty deal rather than null, so rows posted without universalDeals still
        // pass a value to BasketRequest.
        UniversalDealIncGST universalDeal = new UniversalDealIncGST();
        AdReqQty adReqQty = null;
        AdBnsQty adBnsQty = null;
        AdUOM adReqUOM = null;
        AdBnsUOM adBnsUOM = null;
        AdBnsProductId adBnsProductId = null;
        SupplierRepId supplierRepId = null;
        AdMaxQtyCust adMaxQtyCust = null;
        AdLineNumber adLineNumber = null;
        AdType adType = null;
        SupplierRefId supplierRefId = null;
        ParcelId parcelId = null;
        AdTargetType adTargetType = null;
        // Replaced only when a matching ad product for the customer's branch is found; otherwise
        // it keeps its last value, false until the first match.
        IsExemptBonus isExemptBnsRef = new IsExemptBonus(false);
        
        //Get shopping lists
        ShoppingListService shoppingService = new ShoppingListService();
        // Shopping lists are loaded for the customer on every call, before any basket work, so
        // they are set whatever the outcome.
        shoppingLists = new ShoppingListsWrapper(shoppingService.findShoppingLists((Customer) customerWrapper.getValue()));

        //Get it from the session
        HttpSession session = request.getSession();
        // The session must hold IsRetailSession, since it is dereferenced at once for logging and
        // later passed to addToBasket as a flag.
        IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");
        Log.debug(this, "******* AddToBasket.perform() isRetailSession ="+isRetailSession.internalValue()+"******");
        // Collects the IDs of rows with a positive quantity as a comma-terminated list, for
        // example "101,205,", which is exposed to the page below.
        StringBuffer sbProdIds = new StringBuffer("");
        //Now fill in the quantities wanted
        if (productIds != null)
        {
            for (int i=0; i<productIds.length; i++)
            {
                ctnQty = orderCtnQtys[i];
                unitQty = orderUnitQtys[i];
                if (universalDeals != null)
                {
                    universalDeal = universalDeals[i];
                }
              
                // Ad fields are read only when the form posted booking IDs, and each optional
                // array is copied only when present.
                if(adBookingIds != null) {
                	
                	adBookingId = adBookingIds[i];
                	
                	/**
                	*  Read in price overrides
                	*/
                	if (priceOverrides != null)
                	{
                		priceOverride = priceOverrides[i];
                	}
                	
                	if (supplierDeals != null)
                	{
                		supplierDeal = supplierDeals[i];
                	}
                	
                	if (adReqQtys != null)
                	{
                		adReqQty = adReqQtys[i];
                	}
                	
                	if (adbonusQtys != null)
                	{
                		adBnsQty = adbonusQtys[i];
                	}
                	
                	if (adReqUOMs != null)
                	{
                		adReqUOM = adReqUOMs[i];
                	}
                	if (adBonusUOMs != null)
                	{
                		adBnsUOM = adBonusUOMs[i];
                	}
                	if (adBnsProductIds != null)
                	{
                		adBnsProductId = adBnsProductIds[i];
                	}
                	if (supplierRepIds != null)
                	{
                		supplierRepId = supplierRepIds[i];
                	}
                	
                	if (adMaxQtyCusts != null)
                	{
                		adMaxQtyCust = adMaxQtyCusts[i];
                	}
                	
                	if (adLineNumbers != null)
                	{
                		adLineNumber = adLineNumbers[i];
                	}
                	
                	if (adTypes != null)
                	{
                		adType = adTypes[i];
                	}
                	
                	if (supplierRefIds != null)
                	{
                		supplierRefId = supplierRefIds[i];
                	}
                	
                	if (parcelIds != null)
                	{
                		parcelId = parcelIds[i];
                	}
                	
                	if (adTargetTypes != null)
                	{
                		adTargetType = adTargetTypes[i];
                	}
                	 
                	 // Looks up this booking's ad lines and, for lines of the same product at the
                	 // customer's branch, picks a qualifying quantity tier. The chosen tier
                	 // replaces the form's required quantity and either the price override or the
                	 // bonus details.
                	 AdvertisingService adService = new AdvertisingService();
                	 AdProduct[] adProductList;
                	 try {
  					      if (adBookingId != null) {
						   // The lookup runs only for rows whose booking ID is non-null, and scans
						   // every ad line of that booking.
						   adProductList = (AdProduct[]) adService.findAdProducts(adBookingId.internalValue()).toArray();
						 	 for(int g = 0; g < adProductList.length; g++)
		 	                 {   
						 		 // Only lines for this row's product and for the customer's branch
						 		 // count; an ad line with a null branch ID never matches.
						 		 if (adProductList[g].getAdpProductId().equals(productIds[i].internalValue()))
						 		 {
						 			 if (adProductList[g].getAdpBranchId() != null && adProductList[g].getAdpBranchId().equals(((Customer) customerWrapper.getValue()).branchId.internalValue())) {
						 				  isExemptBnsRef = new IsExemptBonus(adProductList[g].isAdpExemptBns()); 
						 			       // A positive price override selects the price path,
						 			       // otherwise a positive bonus quantity selects the bonus
						 			       // path. Example: form adReqQty 10, carton qty 5, lines
						 			       // requiring 3 then 10. The first line qualifies since 5
						 			       // >= 3, setting adReqQty 3 and that line's deal value.
						 			       // The second line neither qualifies (5 < 10) nor is
						 			       // lower than 3, so the tier of 3 stays.
						 			       if (priceOverride.internalValue() > 0) {
						 			    	  if (ctnQty.internalValue() >= adProductList[g].getAdpReqQty()) {
						 			    		  adReqQty = new AdReqQty(adProductList[g].getAdpReqQty());
						 			    		 priceOverride = new PriceOverride(adProductList[g].getAdpDealValue());
						 			    	      
						 			          }
						 			    	  
						 			    	  else if (adProductList[g].getAdpReqQty() < adReqQty.internalValue()) {
						 			    		  adReqQty = new AdReqQty(adProductList[g].getAdpReqQty());
							 			    	     priceOverride = new PriceOverride(adProductList[g].getAdpDealValue());
						 			    	  } 
						 			        
						 			       }
						 				   
						 			       else if (adBnsQty.internalValue() > 0) {
						 			    	  // Same tier choice as the price path, but it takes
						 			    	  // the ad line's bonus quantity and bonus unit of
						 			    	  // measure instead of a deal value.
						 			    	  if (ctnQty.internalValue() >= adProductList[g].getAdpReqQty()) {
						 			    		  adReqQty = new AdReqQty(adProductList[g].getAdpReqQty());
							 			    	  adBnsQty = new AdBnsQty(adProductList[g].getAdpBnsQty());
							 			    	  adBnsUOM = new AdBnsUOM(adProductList[g].getAdpBnsUom());
						 			    	     
						 			          }
						 			    	  else if (adProductList[g].getAdpReqQty() < adReqQty.internalValue()) {
						 			    		  adReqQty = new AdReqQty(adProductList[g].getAdpReqQty());
						 			    		  adBnsQty = new AdBnsQty(adProductList[g].getAdpBnsQty());
						 			    		  adBnsUOM = new AdBnsUOM(adProductList[g].getAdpBnsUom());
							 			    	     
						 			          }
						 			     }
						 		 	}
						 		 }
		 	                 }
                   }
                  }
                 catch (Exception e)
                 {
                 	// Any failure in the ad lookup is only printed; the row continues with the
                 	// values read from the form.
                 	e.printStackTrace();
                 }
                       
                }
                
                //is this quantity change a valid one?
                if (FieldUtility.isPositiveInteger(ctnQty) || FieldUtility.isPositiveInteger(unitQty))
                {
                	// There are three request shapes. A "PL" target fetches the parcel list
                	// details to take their supplier deal and keeps the parcel ID. Any other
                	// target type sends a null parcel. No target type uses the constructor without
                	// supplier deal, parcel and target fields. The row index i is passed in each
                	// case.
                	if(adTargetType != null ) {
                		
                		if(adTargetType.internalValue().equals("PL")) {
                     	  
                    	   	 AdvertisingService asvc = new AdvertisingService();
 	                		 AdProduct adProduct = null;
 	                		 try {
 						     adProduct = asvc.findAdParcelListDetails(adBookingId.internalValue(), parcelId.internalValue(), ((Customer) customerWrapper.getValue()).branchId.internalValue());
 	                		 supplierDeal = new SupplierDeal(adProduct.getAdpSuppDeal());
 						 }catch (AdProductDaoException e) {
 							// If the parcel lookup fails, the row is still added, with the
 							// supplier deal read from the form.
 							e.printStackTrace();
 						}
                		  reqProducts.add(new BasketRequest(productIds[i], ctnQty, unitQty, universalDeal, adBookingId, priceOverride, supplierDeal, adReqQty,adBnsQty,adReqUOM,adBnsUOM,adBnsProductId,supplierRepId,i, adMaxQtyCust, adLineNumber, adType, supplierRefId, parcelId, adTargetType, isExemptBnsRef));
 		 	                 
                		}else {
                 	
                          reqProducts.add(new BasketRequest(productIds[i], ctnQty, unitQty, universalDeal, adBookingId, priceOverride, supplierDeal, adReqQty,adBnsQty,adReqUOM,adBnsUOM,adBnsProductId,supplierRepId,i, adMaxQtyCust, adLineNumber, adType, supplierRefId, null, adTargetType, isExemptBnsRef));
                		   } 
                	}
                	else {
                		 reqProducts.add(new BasketRequest(productIds[i], ctnQty, unitQty, universalDeal, adBookingId, priceOverride, adReqQty,adBnsQty,adReqUOM,adBnsUOM,adBnsProductId,supplierRepId,i, adMaxQtyCust, adLineNumber, adType, supplierRefId, isExemptBnsRef));
                	}
                    
	                    // A second check on the raw internal values decides whether this product
	                    // ID joins the list sent to the page.
	                    if(ctnQty.internalValue() > 0 || unitQty.internalValue() > 0) {
	                		sbProdIds.append(productIds[i].internalValue()+",");
	                		}
               
                  
                }
            }
        }
        
        // Stays null when no row was accepted, and then the basket is neither fetched nor changed.
        ServiceResult result = null;

        if (!reqProducts.isEmpty())
        {
            // Resolves or creates the basket through getBasket, which may replace basketWrapper.
            Basket basket = getBasket();

            BasketService basketService = new BasketService();
            result = basketService.addToBasket(basket, reqProducts, isRetailSession.internalValue());
            
            // User stats are updated from the basket after the add, whether or not the service
            // reported an error.
            UserStatsCache.updateUserStats( basket.getCustomer(),
					 			  		 basket.getItemCount() );
            if (result.isInError())
            {
                // On error the quantity inputs are left as posted so the page shows what the user
                // entered.
                messages = result.getMessagesAsArray();
            }
            else
            {
                //make sure we flag to refresh the basket
                refreshBasket.internalValue(true);
                
                //Let's remove the quantity entries, as they should be back
                //to blank as they have been added
                for (int i=0; i<orderCtnQtys.length; i++)
                {
                    // Each row is reset to a blank value so the page shows empty inputs. The loop
                    // runs over the length of orderCtnQtys, so orderUnitQtys and universalDeals,
                    // when present, must be at least as long.
                    orderCtnQtys[i] = new OrderCtnQty();
                    orderCtnQtys[i].setValue("");
                    orderUnitQtys[i] = new OrderUnitQty();
                    orderUnitQtys[i].setValue("");
                    if (universalDeals != null)
                    {
                        universalDeals[i] = new UniversalDealIncGST();
                    }
                }
                
            }

            // Goes back to the posted page only for ad-booking submissions whose URL
            // AlmDynamicErrorActionMap accepts as a controller path; otherwise processing
            // continues to the attributes below.
            if (adBookingIds != null && adBookingIds.length > 0 && pageUrl != null
                    && AlmDynamicErrorActionMap.isControllerPath(pageUrl.internalValue()))
            	return new ActionTargetBase(pageUrl.internalValue());
   
        }
        
        // Reached when nothing was added, or after an add that did not redirect; the attributes
        // describe the customer, the session and the added product IDs for the page.
        Customer customer = (Customer) customerWrapper.getValue();
        
        //Send in the attribute to flag this in the page.
        request.setAttribute( "ADD_BASKET_CUSTOMER_ID", customer.customerId.internalValue() );
        request.setAttribute( "ADD_BASKET_STATE_ID", customer.stateId.getShortName() );
        request.setAttribute( "ADD_BASKET_SESSION_ID", request.getSession().getId() );
        request.setAttribute( "ADD_BASKET_PRODUCT_IDS", sbProdIds.toString() );
       
        
        try
        {
            // Customer data is stored only when both config flags equal "true", ignoring case; a
            // MetException here is logged and does not stop the action.
            if (Config.LOG_CUSTOMER_DATA.equalsIgnoreCase("true") &&
                    Config.LOG_CUSTOMER_DATA_ADDTOBASKET.equalsIgnoreCase("true"))
            {
                CustomerService customerService = new CustomerService();
                customerService.setCustomerData( request, 
							            			customer,
												    "ADDTOBASKET" );
            }
        }
        catch (MetException e)
        {
            Log.error(this,"Error during storing customer data");
        }
        
        
       // Set on every path that reaches here, including when no row qualified or the service
       // reported errors.
       request.setAttribute( "addToBasketSuccess", "true" );
       return null;
    }
    
    /**
     * Returns the appropiate Basket object
     *
     */
    private Basket getBasket() {
		// There are three cases. With no stored basket, a new wrapper and basket are made. A
		// stored basket whose customer ID equals the current customer's is reused. A basket for
		// another customer is replaced by a new wrapper and basket. Each path adds the catalog's
		// product views for the posted product IDs when both are present, and attaches a
		// PersistentBasketHelper when persistentBasketCustomerId is bound.
		Basket basket = null;
		Customer customer = (Customer) customerWrapper.getValue();
		
		if ( (basketWrapper == null) || (basketWrapper.getValue() == null) ) {
		    //first get a basket wrapper
			
			basketWrapper = new BasketWrapper();

			basket = new Basket((Customer) customerWrapper.getValue());
			
			//also add the cache - but only if there are products
			if (catalog != null && productIds != null && productIds.length > 0 ) {
				// Only the views for the posted productIds are copied from the catalog into the
				// basket's cache.
				BasketProductViewCache pvCache = basket.getBasketProductViewCache();
				pvCache.addProductViewSubsetToCache((ProductViewWrapper) catalog.getValue(), productIds);
				basket.setBasketProductViewCache(pvCache);
			}
			
			if ( (customer != null) && (persistentBasketCustomerId != null) )
			    basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));

			basketWrapper.setValue (basket);

		}
		else {
			
			//ok got the basket wrapper, so now check that its the correct basket
			basket = (Basket) basketWrapper.getValue();
			
			// Customer IDs are compared by internal value, so a basket is kept for the same
			// customer even when the Customer objects differ.
			if (customer.getCustomerKey().customerId.internalValue().equals( ((Customer.CustomerPK)basket.getCustomer().getKey()).customerId.internalValue() ) ) {
				//correct basket, so now check if we need to add the product view cache
				if (catalog != null && productIds != null && productIds.length > 0 ) {
					BasketProductViewCache pvCache = basket.getBasketProductViewCache();
					pvCache.addProductViewSubsetToCache((ProductViewWrapper) catalog.getValue(), productIds);
					basket.setBasketProductViewCache(pvCache);
				}
				
				// The persister is attached again on each call for a reused basket, built on the
				// current customer object.
				if ( (customer != null) && (persistentBasketCustomerId != null) )
				    basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}
			else {
				//need to create a new basket wrapper
				basketWrapper = new BasketWrapper();

				basket = new Basket((Customer) customerWrapper.getValue());
				
				//also add the cache - but only if there are products
				if (catalog != null && productIds != null && productIds.length > 0 ) {
					BasketProductViewCache pvCache = basket.getBasketProductViewCache();
					pvCache.addProductViewSubsetToCache((ProductViewWrapper) catalog.getValue(), productIds);
					basket.setBasketProductViewCache(pvCache);
				}
			
				if ( (customer != null) && (persistentBasketCustomerId != null) )
				    basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
				
				// The new wrapper replaces the field, so the other customer's basket is no longer
				// held by this action.
				basketWrapper.setValue (basket);
			}
		}
		
		return basket;
    }
}
