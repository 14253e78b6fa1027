/*
 * Handles a supplier's quick-order form, where each row holds a supplier reference product id,
 * carton and unit quantities, a price override and bonus and no-claim checkboxes. perform maps
 * each reference id to a product id through a cross-reference map from SupplierService, and takes
 * a universal deal from the customer catalog. It then builds a BasketRequest for each row that has
 * a product id and a positive quantity, hands them to BasketService, and clears the form on
 * success. validate rebuilds the same cross-reference and checks each row against the customer
 * catalog, or against the supplier catalog for bonus rows. getBasket reads the productIds array
 * that perform fills in its row loop, so it must be called after that loop.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.SuppCrossRefWrapper;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.RefProductId;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * This is custom action to place orders for a customer Commits all valid orders
 * to the cart and returns the supplier quick order page.
 *  
 */
public class SupplierQuickOrder extends HttpActionBase {

	/**
	 * Form rows are parallel arrays indexed alike: perform reads orderCtnQtys, orderUnitQtys and
	 * priceOverrides at every index of refProductIds, so they must be at least as long, while
	 * isBonuses and noClaimBonuses are bounds-checked and noClaimBonuses may be null.
	 */
	public OrderCtnQty[] orderCtnQtys;

	public OrderUnitQty[] orderUnitQtys;

	public RefProductId[] refProductIds;

	public PriceOverride[] priceOverrides;

	public IsBonus[] isBonuses;

	public NoClaimBonus[] noClaimBonuses;

	public BasketWrapper basketWrapper;

	public CustomerWrapper customerWrapper;
	
	public RefreshBasket refreshBasket = new RefreshBasket();
	
	public Catalog catalog;
	
	public SupplierCatalog supplierCatalog;
	
	public SuppCrossRefWrapper suppCrossReference;
	
	public SupplierWrapper supplier;
    /**
     * Filled by perform with one entry per row, an empty ProductId when the reference id has no
     * cross-reference, and read by getBasket to pick which supplier catalog entries go into the
     * basket cache.
     */
    protected ProductId[] productIds;
	
    public ActionTarget perform() throws MetException {
        Log.debug(this, "*********** SupplierQuickOrder.perform() start *************");
		HttpSession session = request.getSession();
		// Expects the session to hold an IsRetailSession; its value is passed to addToBasket.
		IsRetailSession isRetailSession = (IsRetailSession)session.getAttribute("IsRetailSession");
		Log.debug(this,"******* SupplierQuickOrder.perform() isRetailSession ="+isRetailSession.internalValue()+"*****");
        // Lists of selected row indexes, tested below with contains(new Integer(i)) so a row
        // counts as ticked only if its index is in the list.
        List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(isBonuses, true);
        List indexesSelectedNoClaimBonus = ActionHelper.determineSelectedIndexes(noClaimBonuses, true);

        List basketRequests = new ArrayList();
        
        // Product id string to universal deal, built from the customer catalog before the row
        // loop.
        HashMap universalDealMap = getUniversalDealMap();
        
        Supplier supplierObj = (Supplier)supplier.getValue();
        // Only a supplier whose user level is "1" may order; any other level ends in the
        // MvcSecurityException in the else branch.
        if (supplierObj.userLevel.internalValue().equals("1")) {
        	
        	SupplierService supplierService = new SupplierService();
        	List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId,supplierObj.getSupplierKey().stateId,supplierObj.getSupplierKey().supplierId);
        	HashMap crossRef = new HashMap();
        	// With no child suppliers the cross-reference is looked up for this supplier alone,
        	// otherwise across its children; either way crossRef maps a reference id string to a
        	// product id.
        	if( supplierChildIds == null){
        		crossRef = supplierService.findSupplierCrossRefIds(supplierObj.getSupplierKey().pillarId,supplierObj.getSupplierKey().supplierId);
            	
        	}
        	else{
        		
        		crossRef = supplierService.findSupplierCrossRefIds(supplierObj.getSupplierKey().pillarId,supplierChildIds);
        	}
        	productIds = new ProductId[refProductIds.length];
	        int requestIndex = 0;
	        for (int i = 0; i < refProductIds.length; i++) {
	        	OrderCtnQty orderCtnQty = null;
	        	OrderUnitQty orderUnitQty = null;
	        	ProductId productId = null;
	        	PriceOverride priceOverride = null;
	            IsBonus isBonus = new IsBonus();
	            NoClaimBonus noClaimBonus = new NoClaimBonus();
                
                isBonus.internalValue(false);
                noClaimBonus.internalValue(false);
                
	            UniversalDealExGST universalDealExGST = null;
	            // Two-step lookup: reference id to product id through crossRef, then product id to
	            // deal; e.g. reference "A1" mapped to product "500" uses the deal stored under
	            // "500", and an unmapped reference or a product without a deal gets
	            // UniversalDealExGST(0).
	            if(universalDealMap.containsKey((String)crossRef.get(refProductIds[i].internalValue()))){
	            	universalDealExGST = (UniversalDealExGST)universalDealMap.get((String)crossRef.get(refProductIds[i].internalValue()));	
	            }
	            else {
	            	universalDealExGST = new UniversalDealExGST(0);
	            }
	            
            	orderCtnQty = orderCtnQtys[i];
            	orderUnitQty = orderUnitQtys[i];
	                			
				// An unmapped reference leaves an empty ProductId, which makes the populated check
				// below skip the row.
				if (crossRef.containsKey(refProductIds[i].internalValue())) {
					productId = new ProductId(crossRef.get(refProductIds[i].internalValue()).toString());
			    }
	            else{
		            productId = new ProductId();
	            }
				productIds[i] = productId;
        	
	            
            	priceOverride = priceOverrides[i];
            
	            // Bonus is set only when the checkbox array covers this row, its value is non-null
	            // and the index was selected; otherwise it stays false from the defaults above.
	            if (i < isBonuses.length && isBonuses[i].getValue() != null && indexesSelectedBonus.contains(new Integer(i)) ) {
	                	isBonus = new IsBonus(true);
	            }     
	            
	            // The exempt flag always mirrors the bonus flag for the row.
	            IsExemptBonus isExemptBonus = new IsExemptBonus(isBonus.internalValue());                
                if (noClaimBonuses != null && i<noClaimBonuses.length && noClaimBonuses[i].getValue() != null && indexesSelectedNoClaimBonus.contains(new Integer(i))){
                	noClaimBonus = new NoClaimBonus(true);
                }    
	            
                Log.debug(this,"productId.."+productId);
                Log.debug(this,"orderCtnQty.."+orderCtnQty);
	            Log.debug(this,"orderUnitQty.."+orderUnitQty);
	            
                // a request needs a populated product id and a positive carton or unit quantity
	            if (FieldUtility.isStringFieldPopulated(productId) && ( FieldUtility.isPositiveInteger(orderCtnQty) 
	            		|| FieldUtility.isPositiveInteger(orderUnitQty) )) {
	            	Log.debug(this,"into the loop to create basket requests....");
	            	
	                requestIndex = i;
	                
	                // zero numeric fields
	                FieldUtility.zeroIfNull(orderCtnQty);
	                FieldUtility.zeroIfNull(orderUnitQty);
	                	                
	                // The request carries the row index i alongside the mapped product id and the
	                // row's flags and deal.
	                basketRequests.add(new BasketRequest(new ProductId(crossRef.get(refProductIds[i].internalValue()).toString()), orderCtnQty, orderUnitQty, priceOverride,
	                			isBonus,isExemptBonus,noClaimBonus,universalDealExGST,i));
	            }
	        }
	
	        // put the requests into the appropriate Baskets via the BasketService
	        if (!basketRequests.isEmpty()) {
	    		// Fetched only after the loop, so productIds is complete when getBasket adds its
	    		// subset to the cache.
	    		Basket basket = getBasket();
	            
	    		BasketService service = new BasketService();
	            Log.debug(this,"basket is..."+basket);
	            Log.debug(this,"basketRequests is.."+basketRequests);
	            ServiceResult result = service.addToBasket(basket, basketRequests, isRetailSession.internalValue());
	            
	            //Cache values
	            UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount()); 
	    		
	            // On error the service messages are returned and the form keeps its values; on
	            // success the basket is flagged for refresh and every row is emptied.
	            if (result.isInError()) {
	                messages = result.getMessagesAsArray();
	            } else {
	            	refreshBasket.internalValue(true);
	                // wipe fields
	                for (int i = 0; i < refProductIds.length; i++) {
					    // Quantity, reference and price fields get fresh empty objects, while
					    // bonus checkboxes are only reset in place and only within their array
					    // length.
					    refProductIds[i] = new RefProductId();
					    refProductIds[i].setValue("");
	                    orderCtnQtys[i] = new OrderCtnQty();
	                    orderCtnQtys[i].setValue("");
	                    orderUnitQtys[i] = new OrderUnitQty();
	                    orderUnitQtys[i].setValue("");
	                    priceOverrides[i] = new PriceOverride();
	                    priceOverrides[i].setValue("");
	                    if (i < isBonuses.length)
	                    	isBonuses[i].setValue("");   
	                    
                        if (noClaimBonuses != null && i < noClaimBonuses.length)
                        	noClaimBonuses[i].setValue("");
	                }
	            }
	        }
	
	        return Targets.SUPPLIER_QUICK_ORDER;
        }
        else {
        	throw new MvcSecurityException( "Unauthorized access" );
        }
    }
    
    /** Validation. */
	public Message[] validate() throws MetException {
		// Any exception during the checks is printed and rethrown wrapped in RuntimeException.
		try {
			Vector messages = new Vector();

			List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(isBonuses, true);
			List indexesSelectedNoClaimBonus = ActionHelper.determineSelectedIndexes(noClaimBonuses, true);

			Supplier supplierObj = (Supplier)supplier.getValue();
        	SupplierService supplierService = new SupplierService();
        	List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId );
        	HashMap crossRef = new HashMap();
        	if( supplierChildIds == null){
        		crossRef = supplierService.findSupplierCrossRefIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().supplierId);
	        	
	        }
	        else{
	        	
        		crossRef = supplierService.findSupplierCrossRefIds(supplierObj.getSupplierKey().pillarId, supplierChildIds);
        	}
			
            ArrayList list = new ArrayList();
			for (int i = 0; i < refProductIds.length; i++) {
				// A non-empty reference id that has no cross-reference entry is flagged on that
				// row.
				if( refProductIds[i] != null && !refProductIds[i].internalValue().equals("") && !crossRef.containsKey(refProductIds[i].internalValue())) {
					list
					.add(new MessageBase(MessageCodes.INVALID_SUPPLIER_PRODUCT_ID,
							null, RefProductId.class, i));
				}
			}
			
			ProductViewWrapper productViewWrapper= (ProductViewWrapper)catalog.getValue();
			ProductViewWrapper prd= (ProductViewWrapper)supplierCatalog.getValue();
			// Both maps are keyed by product id string: productIdMap from the customer catalog,
			// productIdSupplierMap from the supplier catalog.
			HashMap productIdMap = new HashMap();
            HashMap productIdSupplierMap = new HashMap();
            for(int j=0;j < productViewWrapper.size(); j++){
            	ProductViewWrapper tmpProductWrapper = productViewWrapper;
                productIdMap.put(tmpProductWrapper.getProduct(j).getProductId().internalValue(),tmpProductWrapper.getProduct(j));
            }
            
            for(int j=0;j < prd.size(); j++){
                productIdSupplierMap.put(prd.getProduct(j).getProductId().internalValue(),prd.getProduct(j));
            }
            
            
            for (int i = 0; i < refProductIds.length; i++) {
            	IsBonus isBonus = new IsBonus();
            	NoClaimBonus            noClaimBonus = new NoClaimBonus();
                
            	if ( i < isBonuses.length && isBonuses[i].getValue() != null && indexesSelectedBonus.contains(new Integer(i)) ) {
                    isBonus = new IsBonus(true);
                }

                if (noClaimBonuses != null && i<noClaimBonuses.length && noClaimBonuses[i].getValue() != null && indexesSelectedNoClaimBonus.contains(new Integer(i))){
                    noClaimBonus = new NoClaimBonus(true);
                }     
                
            	//Cannot just claim no claim....
            	if (!isBonus.internalValue() && noClaimBonus.internalValue())
	                	list.add(new MessageBase(MessageCodes.NOT_BONUS, null, NoClaimBonus.class, i));

            	// A bonus row's mapped product must be in the supplier catalog; any other row's
            	// mapped product must be in the customer catalog, so the same product can pass as
            	// a bonus row and fail as a plain row.
            	if (isBonus.internalValue()) {

					if ( !refProductIds[i].internalValue().equals("") && !productIdSupplierMap.containsKey(crossRef.get(refProductIds[i].internalValue()))) {
	                	list.add(new MessageBase(MessageCodes.INVALID_SUPPLIER_PRODUCT_ID, null, RefProductId.class, i));
					}
            	}
            	else {
				
					if ( !refProductIds[i].internalValue().equals("") && !productIdMap.containsKey(crossRef.get(refProductIds[i].internalValue()))) {
						list.add(new MessageBase(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null, RefProductId.class, i));
					}
            	}
	            	
            }

			
			// An empty array means every row passed.
			return (Message[])list.toArray(new Message[0]);
		}
		catch( Exception e ) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
  
	 
	 /**
	  * For each customer catalog product, ProductHelper is pointed at it and asked for its
	  * universal deal, stored under the product id; if an id repeats, the later product's deal
	  * replaces the earlier one.
	  */
	 public HashMap getUniversalDealMap() {
		 ProductViewWrapper productViewWrapper= (ProductViewWrapper)catalog.getValue();
		 HashMap universalDeals = new HashMap();
		 ProductHelper productHelper = new ProductHelper();
		 
		 ProductView productView = null;
		 
		 for(int j=0;j < productViewWrapper.size(); j++){
			 productView = productViewWrapper.getProduct(j);
			 productHelper.setProduct(productViewWrapper.getProduct(j));
			 universalDeals.put(productView.getProductId().internalValue(),productHelper.getUniversalDealExGSTForProduct());
		 }
		 
		 return universalDeals;
	 }
	 
	/**
	    * Get the current basket and set the catalog cache in the basket.
	    */
	    private Basket getBasket() {
	        Basket basket = null;
	        if (basketWrapper == null || basketWrapper.getValue() == null) {
	            basketWrapper = new BasketWrapper();
	            basket = new Basket((Customer) customerWrapper.getValue());
	            ProductViewWrapper productView = (ProductViewWrapper)supplierCatalog.getValue();
	            if (productIds != null && productIds.length > 0 && productView != null && basket != null && basket.getBasketProductViewCache() != null)
	            	basket.getBasketProductViewCache().addProductViewSubsetToCache(productView, productIds);
	            basketWrapper.setValue(basket);
	        } else {
	            basket = (Basket)basketWrapper.getValue();
	            ProductViewWrapper prd = (ProductViewWrapper)supplierCatalog.getValue();
	            if (productIds != null && productIds.length > 0 && prd != null && basket != null && basket.getBasketProductViewCache() != null)
	            	basket.getBasketProductViewCache().addProductViewSubsetToCache(prd, productIds);
	        }
	        
	        return basket;
	    }

}
