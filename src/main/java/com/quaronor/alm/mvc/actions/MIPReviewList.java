/*
 * Builds the review-list page for the customer held in the customer wrapper. The service first
 * decides whether the customer takes part in the program, and that flag is always stored in a new
 * wrapper. The most recent store and the latest and previous promotion lists are loaded into it
 * only for a participating customer. Either way the review-list target is returned, and any
 * exception is rethrown as a MetException with the original message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.MIPReviewWrapper;
import com.quaronor.common.services.MIPReviewService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MIPStore;

import java.util.List;

public class MIPReviewList extends ActionBase {

    public CustomerWrapper customer;
    public MIPReviewWrapper mipReviewWrapper;

    public ActionTarget perform() throws MetException {

        ActionTarget actionTarget = null;
        

        try {
        	
        	Customer customerObject = (Customer) customer.getValue();
        	
        	MIPReviewService mipReviewService = new MIPReviewService();
        	
            boolean isMIPCustomer = mipReviewService.isMIPCustomer(customerObject);
            
            mipReviewWrapper = new MIPReviewWrapper();
            mipReviewWrapper.setMIPCustomer(isMIPCustomer);
            
            // For a non-participating customer the store and both lists are never set on the
            // wrapper and stay at whatever the wrapper starts with.
            if (isMIPCustomer) {
            	MIPStore mipStore = mipReviewService.getRecentStoreForCustomer(customerObject);
            	List latestPromoList = mipReviewService.getLatestPromoForCustomer(customerObject);
            	List prevPromoList = mipReviewService.getPrevPromoForCustomer(customerObject);
            	mipReviewWrapper.setMipStore(mipStore);
            	mipReviewWrapper.setLatestPromoList(latestPromoList);
            	mipReviewWrapper.setPrevPromoList(prevPromoList);
            }
                      
            actionTarget = Targets.MIP_REVIEW_LIST; 
            return actionTarget;   
            
        } catch (Exception e) {
            throw new MetException("MIPReviewList.perform: Exception while getting store list: \n" + e.getMessage());
        }
    }
}
