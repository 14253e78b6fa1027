/*
 * Builds the profile view for one store: it fetches the store's profile and rewards and the
 * ratings available to the current customer for that store. It then puts both into a new
 * IBAStoreWrapper before routing to the store profile target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.List;

public class IBAStoreProfile extends ActionBase {

    public CustomerWrapper customer; // used in perform
    public StoreId ibsStoreId;
    public IBAStoreWrapper ibaStoreWrapper;
    
    public ActionTarget perform() throws MetException {
        try {
            IBACustomerService ibaCustomerService = new IBACustomerService();
            VIBAStoreRewardsProfile ibaStoreRewardsProfile = ibaCustomerService.findStoreProfileAndRewards(ibsStoreId);
            
            // The customer wrapper must hold a Customer; a null wrapper or another value type
            // throws here, and the catch below turns that into MetException.
            Customer customerObject = (Customer) customer.getValue();
            List ibaStoreQuarterRatingList = ibaCustomerService.availableRatings(customerObject, ibsStoreId);
            
            ibaStoreWrapper = new IBAStoreWrapper();
            ibaStoreWrapper.setIBAStoreRewardsProfile(ibaStoreRewardsProfile);
            ibaStoreWrapper.setDisplayRating(ibaStoreQuarterRatingList);
        }
        catch (Exception e) {
            // Only the failure's message is kept, after a newline; the original exception is not
            // attached as the cause.
            throw new MetException("IBAStoreProfile.perform: Exception while getting store profile and rewards: "+"\n"+e.getMessage());
        }
        return Targets.IBA_STORE_PROFILE;        
    }
}
