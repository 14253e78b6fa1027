/*
 * Serves the TA web-only deal page. perform casts the customer out of its wrapper, creates an
 * advertising service and returns the page target without setting any field. A private helper
 * hands a basket and a product list to BasketService.filterTAWebOnlyProducts when a basket value
 * is present.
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

public class TAWebOnlyDeal extends HttpActionBase
{
   public CustomerWrapper customerWrapper;
   public AdCatalog adCatalog;
   public BasketWrapper basketWrapper;
   
   @Override
   public ActionTarget perform() throws MetException
   {
      // The cast expects customerWrapper to hold a Customer, and a null wrapper throws before the
      // target is returned.
      Customer customer = (Customer) customerWrapper.getValue();
      AdvertisingService advertisingService = new AdvertisingService();
      
      return Targets.TA_WEB_ONLY_DEAL;
   }
   
   /**
    * Filters the TA web-only products against the contents of the basket.
    */
   private void filterTAWebOnlyProducts(BasketWrapper basketWrapper, AdProductDetailWrapper adProductDetailWrapper)
   {
     // Nothing is passed to the filter when the wrapper or its value is null.
     if (basketWrapper != null && basketWrapper.getValue() != null)
     {
        Basket basket = (Basket) basketWrapper.getValue();
        BasketService.filterTAWebOnlyProducts(basket, adProductDetailWrapper);
     }
   }
   
   @Override
   public Message[] validate() throws MetException
   {
      // The action has no input checks, and null means no messages.
      return null;
   }

}
