/*
 * Handles the distribution deal request. perform reads the customer from its wrapper and creates
 * an advertising service, then returns the DISTRIBUTION_DEAL target, leaving adCatalog and
 * basketWrapper as they are.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.AdCatalog;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;

public class DistributionDeal extends HttpActionBase {

    public CustomerWrapper customerWrapper;
    public AdCatalog adCatalog;
    public BasketWrapper basketWrapper;
   
    public ActionTarget perform() throws MetException {
        Customer customer = (Customer) customerWrapper.getValue();
        AdvertisingService advertisingService = new AdvertisingService();
        
        return Targets.DISTRIBUTION_DEAL;
    }
        
    /**
     * Passes the basket and the ad product details to BasketService for filtering; the call is
     * skipped when the wrapper or its basket is null.
     */
    private void filterDistributionProducts(BasketWrapper basketWrapper, AdProductDetailWrapper adProductDetailWrapper){                
        if(basketWrapper != null && basketWrapper.getValue() != null) {
            BasketService.filterDistributionProducts((Basket)basketWrapper.getValue(), adProductDetailWrapper);
        }       
    }
    
    /**
     * Returns null, so no validation messages are reported.
     */
    public Message[] validate() throws MetException {
        return null;
    }        
}
