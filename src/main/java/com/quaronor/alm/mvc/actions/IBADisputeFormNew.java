/*
 * Builds the data for a new dispute form. perform first checks customerProfile and stops with a
 * security exception if the check fails. It then loads the quarter settings for quarterId. It also
 * loads the customer's ratings for the store ibsStoreId in that quarter. Both go into a fresh
 * IBAStoreRatingsWrapper. On normal completion the method always returns the dispute-form target;
 * any failure leaves by exception.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreRatingsWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Map;

/**
 * Gets ratings infomartion from the database and generate the dispute form
 * after checking that the user is a rewards customer
 */
public class IBADisputeFormNew extends ActionBase {

    public CustomerWrapper customer;
    public StoreId ibsStoreId;
    public QuarterId quarterId;
    public IBAStoreRatingsWrapper ibaStoreRatingsWrapper;
    public IBARewardsCustomer ibaRewardsCustomer;
    public CustomerProfileWrapper customerProfile;

    public ActionTarget perform() throws MetException {

        try {
            IBACustomerService ibaCustomerService = new IBACustomerService();
            // Validate rewards code
          	boolean ibaRewardsCustomerFlag = ibaCustomerService.isIBARewardsCustomer(customerProfile);
            // The check runs before any lookup, so a profile that fails it has no quarter or
            // rating data loaded.
            if (!ibaRewardsCustomerFlag){
            	throw new MvcSecurityException("Unauthorized access");
            }
            
            //get all setting information from table 
            IBAQuarterConf ibaQuarterConf = ibaCustomerService.findQuarterInfo(quarterId);
            //get ratings for the current customerId and storeId
            Customer customerObject = (Customer)this.customer.getValue();
            // The ratings come back as a Map keyed as the service defines and are handed to the
            // wrapper unchanged; the true flag is passed through as given.
            Map ibaRewRatingMap = ibaCustomerService.findStoreRatings(customerObject, ibsStoreId, quarterId, true);
            // A new wrapper is built on every call, so the form shows only this call's quarter
            // settings and ratings.
            ibaStoreRatingsWrapper = new IBAStoreRatingsWrapper();
            ibaStoreRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
            ibaStoreRatingsWrapper.setVIBARewRating(ibaRewRatingMap);

        } catch (MvcSecurityException e){
			// Caught ahead of the general handler so the security failure is rethrown as the same
			// type rather than as a MetException.
			throw new  MvcSecurityException (e);
		} catch (Exception e) {
            // Other failures, such as customer not holding a Customer, become a MetException whose
            // text names this action and appends the original message.
            throw new MetException ("IBADisputeFormNew.perform: Exception while generating dispute form: \n" + e.getMessage());
        }

        return Targets.IBA_DISPUTE_FORM_NEW;       

    }

}
