/*
 * Loads a rewards customer's ratings for one store and quarter into ibaStoreRatingsWrapper.
 * perform first confirms through IBACustomerService that customerProfile qualifies. It then reads
 * the quarter configuration, the ratings map and three payment totals from that same service
 * instance. Security failures are rethrown as MvcSecurityException, and all others become
 * MetException.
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
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.TotalFocusPayment;
import com.quaronor.model.field.TotalSpotLightPayment;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Map;

public class IBAStoreRatingsNew extends ActionBase {
    public CustomerWrapper customer;
    public StoreId ibsStoreId;
    public QuarterId quarterId;
    public IBAStoreRatingsWrapper ibaStoreRatingsWrapper;
    public IBARewardsCustomer ibaRewardsCustomer;
    public CustomerProfileWrapper customerProfile;
    
    public ActionTarget perform() throws MetException {
        
        try {
            IBACustomerService ibaCustomerService = new IBACustomerService();
            
            boolean ibaRewardsCustomerFlag = ibaCustomerService.isIBARewardsCustomer(customerProfile);            
            if(!ibaRewardsCustomerFlag)
               throw new MvcSecurityException("Unauthorized access");
            
            // The quarter configuration is looked up by the requested quarterId, not by the
            // current quarter.
            IBAQuarterConf ibaQuarterConf = ibaCustomerService.findQuarterInfo(quarterId);

            Customer customerObject = (Customer) customer.getValue();
            Map ibaRewRatingMap = ibaCustomerService.findStoreRatings(customerObject, ibsStoreId, quarterId, true);
            // The three total getters take no arguments. They are called on the same service
            // instance after findStoreRatings, and that order is kept.
            TotalFocusPayment totalFocusPayment = ibaCustomerService.getRatingsTotalFocusPayment();
            TotalSpotLightPayment totalSpotLightPayment = ibaCustomerService.getRatingsTotalSpotLightPayment();
            FinalPayment finalPayment =  ibaCustomerService.getRatingsFinalPayment();

            // Each call builds a new wrapper. It is created only after every lookup has succeeded,
            // so a failed lookup leaves the field unchanged.
            ibaStoreRatingsWrapper = new IBAStoreRatingsWrapper();
            ibaStoreRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
            ibaStoreRatingsWrapper.setVIBARewRating(ibaRewRatingMap);
            ibaStoreRatingsWrapper.setTotalFocusPayment(totalFocusPayment);
            ibaStoreRatingsWrapper.setTotalSpotLightPayment(totalSpotLightPayment);
            ibaStoreRatingsWrapper.setFinalPayment(finalPayment);
        }
        catch(MvcSecurityException e) {
            throw new MvcSecurityException(e);
        }
        catch (Exception e) {
            throw new MetException("IBAStoreRatings.perform: Exception while getting store ratings: "+"\n"+e.getMessage());
        }
        return Targets.IBA_CUSTOMER_STORE_RATINGS_NEW;        
    }
}
