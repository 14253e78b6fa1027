/*
 * Loads the vintage medal winner products advertised for the current customer and exposes them to
 * the view as adCatalog. AdvertisingService receives the request, the ad type, the customer and
 * the value of the customer's business id. The result is wrapped in a new AdCatalog before the
 * deal page target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.AdCatalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * @description VintageMedalWinnerDeal action
 *
 */
public class VintageMedalWinnerDeal extends HttpActionBase {
    public CustomerWrapper customerWrapper;
    public AdCatalog adCatalog;

    public ActionTarget perform() throws MetException {
        Customer customer = (Customer)customerWrapper.getValue();
        AdProductDetailWrapper adWrapper = AdvertisingService.getAdProductDetails(request, AdType.VINTAGE_WINNER, customer, customer.businessId.internalValue());
        adCatalog = new AdCatalog(adWrapper);
        return Targets.VINTAGE_MEDAL_WINNER_DEAL;
    }

    /**
     * No input is checked, so returning null lets perform run unconditionally.
     */
    public Message[] validate() throws MetException {
        return null;
    }
}
