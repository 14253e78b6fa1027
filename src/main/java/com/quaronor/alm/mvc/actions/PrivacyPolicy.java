/*
 * Grants the privacy policy page only to customers whose business id matches the HOP or ALM
 * constant. Any other customer gets an MvcSecurityException, and other failures, such as a missing
 * customer value, become a MetException carrying the original message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.advertising.BusinessId;
import com.quaronor.model.segment.db.Customer;

public class PrivacyPolicy extends ActionBase
{
    public CustomerWrapper customer;

    public ActionTarget perform() throws MetException {
        ActionTarget retVal = null;
        try
        {
        	Customer custo = (Customer) customer.getValue();
        	// Internal values are compared rather than the field objects, so two distinct
        	// BusinessId instances holding equal values still match.
        	if ((custo.businessId.internalValue().equals(BusinessId.HOP.internalValue())) || custo.businessId.internalValue().equals(BusinessId.ALM.internalValue())) {
        		retVal = Targets.PRIVACY_POLICY;
        	} else {
        		throw new MvcSecurityException("Unauthorized access");
        	}
        }
        catch (MvcSecurityException mvcse)
        {
        	throw new MvcSecurityException(mvcse);
        }
        catch (Exception e) {
            throw new MetException("PrivacyPolicy.perform: Exception in privacy policy: \n" + e.getMessage());        	
        }
        return retVal;
    }

}
