/*
 * Gates access to the rewards announcement page. perform asks IBACustomerService whether the
 * profile in customerProfile qualifies and throws MvcSecurityException if it does not. Otherwise
 * it returns the announcement target. Any other exception becomes a MetException that carries only
 * its message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;

public class IBARewardsAnnouncement extends ActionBase {

    public IBARewardsCustomer ibaRewardsCustomer;
    public CustomerProfileWrapper customerProfile;
    
    public ActionTarget perform() throws MetException {
        try {
            
            IBACustomerService ibaCustomerService = new IBACustomerService();
            boolean ibaRewardsCustomerFlag = ibaCustomerService.isIBARewardsCustomer(customerProfile);
            
            if(!ibaRewardsCustomerFlag)
               throw new MvcSecurityException("Unauthorized access");

        }
        catch (MvcSecurityException e) {
            // This catch comes before the general one so that the security failure thrown above is
            // rethrown as MvcSecurityException and is not turned into a MetException.
            throw new MvcSecurityException(e);
        }
        catch (Exception e) {
            throw new MetException("IBARewardsAnnouncement.perform: Exception in iba rewards announcement action: " + "\n" + e.getMessage());
        }
        return Targets.IBA_REWARDS_ANNOUNCEMENT;
    }
}
