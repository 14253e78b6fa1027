/*
 * Signs a retailer on for a supplier rep already held in the session. The retailer is found by
 * customer id, state and pillar, without a password. perform first checks the rep wrapper and
 * defaults the pillar, then calls SupplierRepService.loginRetailer and blanks any password. On
 * failure it copies the service messages and returns the index page target. On success it wraps
 * the customer and profile, works out the promotion flag, fills the output fields and forwards to
 * the name search screen. Any exception along the way also leads back to the index page.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.PromotionService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.ShowPromotionFlag;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.List;

/**
 * A convenience action that logs a retailer on by customer id and state for a signed-in
 * supplier rep, without the need to supply a password.
 */
public class RetailerLogin extends HttpActionBase {

    /**
     * These public fields are read and written by perform: the first four are its inputs and most
     * of the rest are outputs it sets.
     */
    public CustomerId customerId;
    public PillarId pillarId;
    public StateId stateId;
    public Password password;
    public Tutorial tutorial;
    public Info info;
    public ShowPricingFlag showPricing;
    public ShowPromotionFlag showPromotion;
    public Customer customer;
    public CustomerWrapper customerWrapper;
    public CustomerProfileWrapper customerProfile;
    public IsRetailSession isRetailSession;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

    /**
     * Logs the retailer on and loads the customer, profile and promotion flags.  Forwards to the name search screen
     */
    @Override
    public ActionTarget perform()
            throws MetException {
        Log.debug(this, "*********** RetailerLogin.perform() start *************");
        try {
            SupplierRepService supplierService = new SupplierRepService();
            // requiresAuthentication returns false, so this is the only check on the caller in the
            // shown code; an empty rep wrapper stops the login.
            if (suppRepLoggedInWrapper == null || suppRepLoggedInWrapper.getValue() == null) {
                throw new MvcSecurityException("Unauthorized access");
            }
            // A missing pillar defaults to "ALM" before the service call.
            if (pillarId == null) {
                pillarId = new PillarId("ALM");
            }
            // When the result is ok, object 0 is read as the Customer and object 1 as the
            // CustomerProfile.
            ServiceResult serviceResult = supplierService.loginRetailer(pillarId, customerId, stateId);

            PromotionService promotionService = new PromotionService();

            // The password is blanked before the result is examined, so it is cleared on both
            // failure and success.
            if (password != null) {
                password.internalValue("");
            }

            // A failed login shows the service's messages on the index page instead of continuing.
            if (!serviceResult.isOk()) {
                messages = serviceResult.getMessagesAsArray();
                return SiteContextManager.getIndexPageTarget(request);
            }

            else {

                Customer customer = (Customer) serviceResult.getObject();
                customerWrapper = new CustomerWrapper(customer);

                // The local variable shadows the field, so the wrapper is assigned through "this".
                CustomerProfile customerProfile = (CustomerProfile) serviceResult.getObject(1);
                this.customerProfile = new CustomerProfileWrapper(customerProfile);

                showPricing = customer.showPricing;

                // A null or empty promotion list sets the flag false and any other list sets it
                // true, so one promotion is enough. The flag is set on the customer's own field,
                // which the action's field then refers to.
                List promoList = promotionService.findPromotions(customer);
                if (promoList == null || promoList.size() == 0) {
                    customer.showPromotion.internalValue(false);
                } else {
                    customer.showPromotion.internalValue(true);
                }

                showPromotion = customer.showPromotion;
                info = customerProfile.info;
                tutorial = customerProfile.tutorial;
            }
        } catch (Exception e) {
            Log.debug(this, "RetailerLogin.perform() failed: " + e);
            return SiteContextManager.getIndexPageTarget(request);
        }
        return Targets.RET_NAME_SEARCH;
    }

    /**
     * Specifies whether or not a valid security context is required to perform
     * the action.
     */
    @Override
    public boolean requiresAuthentication() {
        // False means no security context is demanded; the rep wrapper check in perform gates the
        // action instead.
        return (false);
    }

    
}
