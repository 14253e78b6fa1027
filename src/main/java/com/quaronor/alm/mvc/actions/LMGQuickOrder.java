/*
 * Handles a quick-order form made of three parallel arrays, where row i holds an LMG code, a
 * carton quantity and a unit quantity, and adds the valid rows to the customer's basket. Non-empty
 * codes are joined into one quoted, comma-separated list and mapped to product ids through
 * ProductService; each mapped row with a positive carton or unit quantity becomes a BasketRequest
 * carrying the product's universal deal value, or 0 when there is none. getBasket supplies the
 * basket kept in basketWrapper, replacing it when it belongs to another customer. On success the
 * form rows are blanked and the basket flagged for refresh. validate runs the same code mapping
 * and flags every row whose code does not map or is outside the customer's range.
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
import com.quaronor.model.dao.dto.VProductMapping;
import com.quaronor.model.field.LMGProductId;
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

/**
 * This action adds one or more products to the basket.
 *
 */
public class LMGQuickOrder extends HttpActionBase {
	
	/**
	 * The three arrays are read with the same index, so orderCtnQtys and orderUnitQtys must be at
	 * least as long as lmgProductIds.
	 */
	public OrderCtnQty[] orderCtnQtys;
	public OrderUnitQty[] orderUnitQtys;
	public LMGProductId[] lmgProductIds; 
	public BasketWrapper basketWrapper;
    public CustomerWrapper customerWrapper;
    public RefreshBasket refreshBasket = new RefreshBasket();
    public PersistentBasketCustomerId persistentBasketCustomerId;
    public Catalog catalog = new Catalog();
    /**
     * Shared by perform and updateBasketProducViewCache for the whole action instance.
     */
    private BasketService service = new BasketService();
    private BasketProductViewCache basketProductViewCache = new BasketProductViewCache();
    
    
    public ActionTarget perform() throws MetException {

        try {
            Log.debug(this, "*********** LMGQuickOrder.perform() start *************");
            List basketRequests = new ArrayList();
            
            VProductMapping[] vProductMapping = null;
            OrderCtnQty orderCtnQty = null;
            OrderUnitQty orderUnitQty = null;
            ProductId productId = null;
            LMGProductId lmgProductId = null;
            // Sized to the form rows so that each product id stays at its row index; rows that do
            // not map keep an empty ProductId.
            ProductId[] tempProductId = new ProductId[lmgProductIds.length];
            ProductService prodService = new ProductService();
            HttpSession session = request.getSession();
            Customer customer = (Customer) customerWrapper.getValue();
            IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");

            Log.debug(this, "******* LMGQuickOrder() isRetailSession ="+isRetailSession.internalValue()+"*****");
            
            int requestIndex = 0;
            //Create a map with productId and IUniversalDealObj
            HashMap universalDealMap = getUniversalDealMap();
            HashMap productFoundMap = new HashMap();
            
            
            String lmgTempList = "";
            
            // Empty codes are skipped; each other code is wrapped in single quotes with embedded
            // quotes doubled, so codes A1 and O'B give 'A1','O''B'.
            for (int i = 0 ; i < lmgProductIds.length ; i++){
            	if (!lmgProductIds[i].internalValue().equals("")){
            		if ((lmgTempList.equals(""))){
            			lmgTempList = "'"+lmgProductIds[i].internalValue().replace("'", "''")+"'";
            		}else {
            			lmgTempList = lmgTempList + "," + "'"+lmgProductIds[i].internalValue().replace("'", "''")+"'";
            		}
            	}
            	
            }
            // The mapping lookup runs only when at least one code was entered; otherwise
            // vProductMapping stays null and no requests are built.
            if (!lmgTempList.equals("")){
		    // Get the Map Productis here For a List			
			vProductMapping = prodService.getMapProduct(customer, lmgTempList);

            }
			if (vProductMapping != null && vProductMapping.length > 0){
				// Add data to the map
				for (int j=0; j<vProductMapping.length; j++) {
					// Maps LMG code to product id; if two mappings share an LMG code the later one
					// wins.
					productFoundMap.put(vProductMapping[j].getLMGCode(), vProductMapping[j].getPrProductId());
				}				
				
				for (int i = 0 ; i < lmgProductIds.length ; i++) {
					orderCtnQty   = orderCtnQtys[i];
					orderUnitQty  = orderUnitQtys[i];
					lmgProductId  = lmgProductIds[i];
					// Every row gets a ProductId, even unmapped ones, so the array passed to the
					// view cache has no null entries.
					tempProductId[i] = new ProductId();

					if (productFoundMap.containsKey(lmgProductId.internalValue())){
						tempProductId[i] = new ProductId((String)productFoundMap.get(lmgProductId.internalValue()));
						UniversalDealIncGST universalDealIncGST = null;
						
						// Check for universal deal of the product here
						if (universalDealMap.containsKey((String)productFoundMap.get(lmgProductId.internalValue()))){
							IUniversalDeal iUniversalDeal = (IUniversalDeal)universalDealMap.get((String)productFoundMap.get(lmgProductId.internalValue()));
							universalDealIncGST = new UniversalDealIncGST(iUniversalDeal.getUniversalDealIncGST());
							}else{
								universalDealIncGST = new UniversalDealIncGST(0);
							}
						
						//universal deal Coding Finished
						if (FieldUtility.isStringFieldPopulated(tempProductId[i]) && (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility.isPositiveInteger(orderUnitQty))) {
								requestIndex = i;
								FieldUtility.zeroIfNull(orderCtnQty);
								FieldUtility.zeroIfNull(orderUnitQty);
								basketRequests.add(new BasketRequest(tempProductId[i], orderCtnQty, orderUnitQty, universalDealIncGST, i));
						}
					
					} // If lmgProductId Found
				} //End of the For loop for the all Ids from the QuickBuy			
				
			}
		            
            // The basket is fetched or created only when there is at least one row to add.
            if (!basketRequests.isEmpty()) {

                Basket basket = getBasket();

                // The view cache is refreshed with the product ids of all rows before the add,
                // including the empty ids of unmapped rows.
                updateBasketProducViewCache(basket,tempProductId);

                ServiceResult result = service.addToBasket(basket, basketRequests,isRetailSession.internalValue()); 

                // User stats are updated from the basket's item count whether or not the add
                // reported errors.
                UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount());

                // On error the service messages are shown and the form keeps the entered values so
                // the user can correct them.
                if (result.isInError()) {
                    messages = result.getMessagesAsArray();
                } else {
                    refreshBasket.internalValue(true);
                    
                    //Blank out the fields here
                    for (int i=0 ; i < lmgProductIds.length ; i++){
                    	// Each row is replaced with new fields set to "", so the form re-renders
                    	// empty after a successful add.
                    	lmgProductIds[i] = new LMGProductId();
                    	lmgProductIds[i].setValue("");
                    	orderCtnQtys[i] = new OrderCtnQty();
                    	orderCtnQtys[i] .setValue("");
                    	orderUnitQtys [i]= new OrderUnitQty();
                    	orderUnitQtys [i].setValue("");
                    }
                }
            }

        } catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing customer or session attribute, is wrapped in a
			// MetException with the original cause.
			throw new MetException("Failed to add the quick order to the basket!", e);
		}
        return Targets.LMG_QUICK_ORDER;
    }
    
    /**
     * This method validates the entries in this quick buy form.
     * @return an array of messages for errors encountered in the quick buy order.
     */
    public Message[] validate() throws MetException {
        try {
            
            Customer customer = (Customer) customerWrapper.getValue();
            ProductService prodService = new ProductService();
            VProductMapping[] vProductMapping = null;
            ArrayList list = new ArrayList();
            String lmgTempList = "";
            HashMap productFoundMap = new HashMap();

            // Builds the same quoted code list as perform, so validation and ordering see the same
            // mappings.
            for (int i=0; i<lmgProductIds.length; i++){
            	if (!lmgProductIds[i].internalValue().equals("")){
            		if ((lmgTempList.equals(""))){
            			lmgTempList = "'"+lmgProductIds[i].internalValue().replace("'", "''")+"'";
            		}else {
            			lmgTempList = lmgTempList +  "," + "'"+lmgProductIds[i].internalValue().replace("'", "''")+"'";
            		}
            	}
            	
            }
            
            if (!lmgTempList.equals("")){
 		    // Get the Map Productis here For a List
			vProductMapping = prodService.getMapProduct(customer, lmgTempList);
             }
            
			if (vProductMapping != null && vProductMapping.length > 0){
				// Add data to the map
				for (int j=0; j<vProductMapping.length; j++) {
					productFoundMap.put(vProductMapping[j].getLMGCode(), vProductMapping[j].getPrProductId());
				}				
            
			}
            // Each non-empty code either maps to a product id in the customer's range or produces
            // one INVALID_CUSTOMER_PRODUCT_ID message tied to LMGProductId at row k.
            for (int k = 0; k < lmgProductIds.length; k++) {
                if (!lmgProductIds[k].internalValue().equals("")) {
                    // Check that the LMG code maps to a product in the customer's range
                	if (productFoundMap.containsKey(lmgProductIds[k].internalValue())){
                		ProductId productId = new ProductId((String)productFoundMap.get(lmgProductIds[k].internalValue()));
                        if (!prodService.isInRange(productId, customer)) {
                            list.add(new MessageBase(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null, LMGProductId.class, k));
                        }
                	}else{
                		list.add(new MessageBase(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null, LMGProductId.class, k));
                	}
                	
                }
            }
            
            // An empty array means every entered code is valid; rows with blank codes are never
            // flagged.
            return (Message[]) list.toArray(new Message[0]);
	    
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during validation gives null rather than a message array.
			return null;
		}
    }
    
    /**
     * Returns the customer's universal deals keyed by product id; if the lookup fails it prints
     * the error and returns an empty map, so every product then gets a deal value of 0.
     */
    public HashMap getUniversalDealMap(){
        // returned HashMap
        HashMap universalDeals  = new HashMap();
        try {
        	ProductService service = new ProductService();
        	Customer customer = (Customer)customerWrapper.getValue(); 
			universalDeals = service.findUniversalDealsForCustomer(customer);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return universalDeals;
    }
    
    /**
     * Recomputes the view cache only when there is a customer and at least one product id, but
     * always attaches the instance's cache to the basket, which may be the empty one created with
     * the action.
     */
    public void updateBasketProducViewCache(Basket basket, ProductId[]  tempProductId){

        Customer customer = (Customer)customerWrapper.getValue();

        if ((customer != null) && (tempProductId !=null) && (tempProductId.length > 0)) {
            basketProductViewCache = service.updateBasketProductViewCache(customer, tempProductId, basketProductViewCache);
        }

        basket.setBasketProductViewCache(basketProductViewCache);
    }
    
    /**
     * Returns the basket from basketWrapper when it belongs to the current customer; otherwise it
     * creates a new basket for that customer, stores it in a new basketWrapper and returns it.
     */
    private Basket getBasket() {
        Basket basket = null;
        Customer customer = (Customer) customerWrapper.getValue();

        if( (basketWrapper != null) && (basketWrapper.getValue() != null) ){
			basket = (Basket) basketWrapper.getValue();
			
			//make sure basket is for current customer - switching sites might change basket
			Customer.CustomerPK primaryKeyOld = (Customer.CustomerPK) basket.getCustomer().getKey();
			// Baskets are matched to customers by comparing customerId internal values.
			if(customer.getCustomerKey().customerId.internalValue().equals(primaryKeyOld.customerId.internalValue())){
				//refresh the persister for the current customer before use
				if (customer != null && persistentBasketCustomerId != null) {
                    basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
                }
			}else{
				//basket not for this customer... switching site to a different customer...
				//start with fresh basket to avoid mixing cust info
				basketWrapper = new BasketWrapper();
				basket = new Basket((Customer)customerWrapper.getValue());

				if (customer != null && persistentBasketCustomerId != null) {
					basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
				}

				basketWrapper.setValue(basket);
			}
		}else{
			//no basket... create and save... for reuse...
			basketWrapper = new BasketWrapper();
			basket = new Basket((Customer)customerWrapper.getValue());

			if (customer != null && persistentBasketCustomerId != null) {
				basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
			}

			basketWrapper.setValue(basket);
		}

        return basket;
    }

}
