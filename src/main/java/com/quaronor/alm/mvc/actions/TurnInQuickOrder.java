package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * TurnInQuickOrder action for the TurnInOrder flow. Retrieves the basket
 * within the session, if not available (ie- this will be the first order for
 * the JSP...), then creates a new instance of BasketWrapper
 * 
 * The arrays of ProductId, OrderCtnQty and OrderUnitQty values passed in from
 * the JSP layer are parsed into a list of BasketRequest instances, which are
 * added to the basket via BasketService; the Basket is stored in its wrapper
 * 
 */
public class TurnInQuickOrder extends HttpActionBase {

    // parameter form field values in Quick Order page
    public OrderCtnQty[] orderCtnQtys;
    public OrderUnitQty[] orderUnitQtys;
    public ProductId[] productIds;
    public PriceOverride[] priceOverrides;
    public IsBonus[] isBonuses;
    public NoClaimBonus[] noClaimBonuses;

    // basket and anything that goes with it
    public BasketWrapper basketWrapper;
    public CustomerWrapper customerWrapper;
    public RefreshBasket refreshBasket = new RefreshBasket();

    // customer catalog and supplier catalog used to validate entered products
    public Catalog catalog;
    public SupplierCatalog supplierCatalog;
    public MobileFlag mobileFlag;

    /**
     * populates basketWrapper and refreshBasket object within request for
     * display on the Quick Order JSP.
     * 
     * @see com.quaronor.core.mvc.ui.ActionBase#perform()
     */
    public ActionTarget perform() throws MetException {
    	
    	Log.debug(this,"*********** TurnInQuickOrder.perform() start *************" );
    		    
        // by default return to QuickOrder success page on a successful add to
        // basket
        ActionTarget target = Targets.TURN_IN_QUICK_ORDER;
       
        // create the basket
        HttpSession session = request.getSession();
        // Assumes the session holds IsRetailSession; a missing attribute throws in the debug line
        // below.
        IsRetailSession isRetailSession = (IsRetailSession) session
                .getAttribute("IsRetailSession");        

        Log.debug(this,"******* TurnInQuickOrder.perform() isRetailSession ="+isRetailSession.internalValue()+"*****" );

        
        List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(
                isBonuses, true);
        List indexesSelectedNoClaimBonus = ActionHelper
                .determineSelectedIndexes(noClaimBonuses, true);

        List basketRequests = new ArrayList();
        int requestIndex = 0;

        // Products not in the customer catalog get a universal deal of 0 in the loop below.
        HashMap universalDealMap = getUniversalDealMap();

        // add each entry to the basket (if it's a valid entry)
        for (int i = 0; i < productIds.length; i++) {
            OrderCtnQty orderCtnQty = null;
            OrderUnitQty orderUnitQty = null;
            ProductId productId = null;
            PriceOverride priceOverride = null;
            // Each row starts as not bonus and no-claim false; a row becomes a bonus only when it
            // has a value and its index is among the selected ones.
            IsBonus isBonus = new IsBonus();
            NoClaimBonus noClaimBonus = new NoClaimBonus();
            isBonus.internalValue(false);
            noClaimBonus.internalValue(false);
            UniversalDealExGST universalDealExGST = null;
            
            if (universalDealMap.containsKey(this.productIds[i]
                    .internalValue())) {
                universalDealExGST = (UniversalDealExGST) universalDealMap
                        .get(this.productIds[i].internalValue());
            } else {
                universalDealExGST = new UniversalDealExGST(0);
            }

            orderCtnQty = orderCtnQtys[i];
            orderUnitQty = orderUnitQtys[i];
            productId = productIds[i];
            priceOverride = priceOverrides[i];

            if (i < isBonuses.length && isBonuses[i].getValue() != null) {
                if (indexesSelectedBonus.contains(new Integer(i))) {
                    isBonus = new IsBonus(true);
                }
            }
            // The exempt flag always copies the row's bonus flag.
            IsExemptBonus isExemptBonus = new IsExemptBonus(isBonus
                    .internalValue());

            if (noClaimBonuses != null && i < noClaimBonuses.length
                    && noClaimBonuses[i].getValue() != null) {
                if (indexesSelectedNoClaimBonus.contains(new Integer(i))) {
                    noClaimBonus = new NoClaimBonus(true);
                }
            }
            // A row is sent only when it has a product id and a positive carton or unit quantity,
            // so blank rows and rows with zero quantities are skipped.
            if (FieldUtility.isStringFieldPopulated(productId)
                    && (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility
                            .isPositiveInteger(orderUnitQty))) {
                requestIndex = i;
                // The empty quantity of the pair is set to zero, e.g. carton 2 with no unit value
                // is sent as 2 and 0.
                FieldUtility.zeroIfNull(orderCtnQty);
                FieldUtility.zeroIfNull(orderUnitQty);
                basketRequests.add(new BasketRequest(productIds[i], orderCtnQty,
                        orderUnitQty, priceOverride, isBonus, isExemptBonus,
                        noClaimBonus, universalDealExGST, i));
            }
        }

        // now create Basket and add to basket via BasketService
        if (!basketRequests.isEmpty()) {
            Basket basket = getBasket();

            BasketService service = new BasketService();
            ServiceResult result = service.addToBasket(basket, basketRequests,
                    isRetailSession.internalValue());
            // User stats are updated even when the service reports an error.
            UserStatsCache.updateUserStats(basket.getCustomer(), basket
                    .getItemCount());

            if (result.isInError()) {
                // pass in messages from service call
                this.messages = result.getMessagesAsArray();
            } else {
                // this will set the basket to reload on QuickOrder page
                // and clear the entered fields
                refreshBasket.internalValue(true);

                for (int i = 0; i < this.productIds.length; i++) {
                    productIds[i] = new ProductId();
                    productIds[i].setValue("");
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
        
        //Turn on Success message for Mobile Quick Order Page
        if((mobileFlag != null) &&(mobileFlag.internalValue())){
        	request.setAttribute("addToBasketSuccess","true");
        	return Targets.MOBILE_SUPPLIER_QUICK_ORDER;
        }else{        
        
        	return target;
        }
        
    }// perform

    /**
     * This function is called by MVC to validate the entries of this quick
     * order form. It checks whether the entered bonus can in fact be ordered as
     * a bonus. It checks whether the entered productID is valid for a bonus
     * order.
     * 
     * This function checks whether the selected product is a bonus i.e. whether
     * the item is present on the supplierCatalog wrapper. Throws error if item
     * is not bonus and checked use no claim bonus. Throws error if item is
     * bonus and not present in supplierCatalog wrapper. Throws error if item is
     * not bonus and not present in catalog wrapper.
     * 
     */
    public Message[] validate() throws MetException {
        try {
            Vector messages = new Vector();
            
            List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(
                    isBonuses, true);
            List indexesSelectedNoClaimBonus = ActionHelper
                    .determineSelectedIndexes(noClaimBonuses, true);
            
            ProductViewWrapper pvw = (ProductViewWrapper) this.catalog
                    .getValue();
            ProductViewWrapper pvw1 = (ProductViewWrapper) this.supplierCatalog
                    .getValue();
            HashMap productIdMap = new HashMap();
            HashMap productIdSupplierMap = new HashMap();

            // Keys are product id strings; a duplicate id keeps the last product with that id.
            for (int j = 0; j < pvw.size(); j++) {
                productIdMap.put(pvw.getProduct(j).getProductId()
                        .internalValue(), pvw.getProduct(j));
            }
            for (int j = 0; j < pvw1.size(); j++) {
                productIdSupplierMap.put(pvw1.getProduct(j).getProductId()
                        .internalValue(), pvw1.getProduct(j));
            }

            ArrayList list = new ArrayList();
            for (int i = 0; i < this.productIds.length; i++) {
                
                IsBonus isBonus = new IsBonus();
                NoClaimBonus noClaimBonus = new NoClaimBonus();
                if (i < isBonuses.length && isBonuses[i].getValue() != null) {
                    if (indexesSelectedBonus.contains(new Integer(i))) {
                        isBonus = new IsBonus(true);
                    }
                }
                if (noClaimBonuses != null && i < noClaimBonuses.length
                        && noClaimBonuses[i].getValue() != null) {
                    if (indexesSelectedNoClaimBonus.contains(new Integer(i))) {
                        noClaimBonus = new NoClaimBonus(true);
                    }
                }

                // throw error if item is not bonus and checked use no claim
                // bonus
                if (!isBonus.internalValue()) {
                    if (noClaimBonus.internalValue()) {
                        messages
                                .add(new MessageBase(MessageCodes.NOT_BONUS,
                                        null, NoClaimBonus.class, i));
                    }
                }

                if (isBonus.internalValue()) {
                    if (!this.productIds[i].internalValue().equals("")) {
                        if (!productIdSupplierMap.containsKey(this.productIds[i]
                                .internalValue())) {
                            messages.add(new MessageBase(
                                    MessageCodes.INVALID_SUPPLIER_PRODUCT_ID,
                                    null, ProductId.class, i));
                        }
                    }
                } else {
                    if (!this.productIds[i].internalValue().equals("")) {
                        if (!productIdMap.containsKey(this.productIds[i]
                                .internalValue())) {
                            messages.add(new MessageBase(
                                    MessageCodes.INVALID_CUSTOMER_PRODUCT_ID,
                                    null, ProductId.class, i));
                        }
                    }
                }
            }
            return (Message[]) messages.toArray(new Message[0]);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns a Hashmap of productid VS universaldeal for all the products to
     * be added to basket
     * 
     * @return map of product id to UniversalDealExGST
     */
    public HashMap getUniversalDealMap() {
        ProductViewWrapper pvw = (ProductViewWrapper) catalog.getValue();
        HashMap universalDeals = new HashMap();
        ProductHelper productHelper = new ProductHelper();
        ProductView productView = null;
        for (int j = 0; j < pvw.size(); j++) {
            productView = pvw.getProduct(j);
            // The helper is reused for every product, so each value must be read before the next
            // setProduct call.
            productHelper.setProduct(pvw.getProduct(j));
            universalDeals.put(productView.getProductId().internalValue(),
                    productHelper.getUniversalDealExGSTForProduct());
        }
        return universalDeals;
    }

    /**
     * retrieve the basket within the session, if not available (ie- this will
     * be the first order for the JSP...), then create a new instance of
     * BasketWrapper
     * 
     * @return the basket
     */
    private Basket getBasket() {
        Basket basket = null;
        if (basketWrapper != null && basketWrapper.getValue() != null) {
            basket = (Basket) basketWrapper.getValue();
            ProductViewWrapper pvw = (ProductViewWrapper) supplierCatalog
                    .getValue();

            if (productIds != null && productIds.length > 0 && pvw != null) {
                if (basket != null 
                      && basket.getBasketProductViewCache() != null) {
                    basket.getBasketProductViewCache()
                            .addProductViewSubsetToCache(pvw, productIds);
                }
            }
        } else {
            basketWrapper = new BasketWrapper();
            // A new basket is built for the current customer and stored in a new wrapper, so later
            // calls in the request find it.
            basket = new Basket((Customer) customerWrapper.getValue());
            ProductViewWrapper pvw = (ProductViewWrapper) supplierCatalog
                    .getValue();

            if (productIds != null && productIds.length > 0 && pvw != null) {
                if (basket != null 
                       && basket.getBasketProductViewCache() != null) {
                    basket.getBasketProductViewCache()
                            .addProductViewSubsetToCache(pvw, productIds);
                }
            }
            basketWrapper.setValue(basket);
        }

        return basket;
    }// private getBasket

    /**
     * Restores the product and quantity fields up to requestIndex from the
     * basket requests, clearing entries without a matching request.
     * 
     * @param basketRequests
     * @param requestIndex
     */
    private void resetFields(List basketRequests, int requestIndex) {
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
    }// private resetFields
}
