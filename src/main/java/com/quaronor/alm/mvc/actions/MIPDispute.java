/*
 * Records a customer's dispute of a rebate and, when the service reports the dispute was stored,
 * emails the rebate, customer, profile and store details. Whatever the outcome of the update,
 * control then moves to the review-details action's server path. Any exception, including one
 * raised while mailing after the update, is rethrown as a MetException carrying only the original
 * message text.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.MIPMailHelper;
import com.quaronor.common.services.MIPDisputeService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPCustomerComment;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.VMIPRebate;

public class MIPDispute extends ActionBase {

    public MIPRebateId mipRebateId;
    public MIPCustomerComment mipCustomerComment;
    
    public MIPStoreId mipStoreId;
    public MIPStatePromoId mipStatePromoId;
    
    public CustomerWrapper customer;
    public CustomerProfileWrapper customerProfile;
    

    public ActionTarget perform() throws MetException {

        ActionTarget actionTarget = null;
        
        try {
        	
        	Customer customerObject = (Customer) customer.getValue();
        	CustomerProfile customerProfileObject = (CustomerProfile) customerProfile.getValue();
        	boolean isDisputed=false;
        	MIPDisputeService mipDisputeService = new MIPDisputeService();        	
            // The rebate id, comment and customer go to the service, and its boolean decides
            // whether the store and rebate are looked up and the mail sent.
            isDisputed = mipDisputeService.updateDisputeDetails(mipRebateId, mipCustomerComment , customerObject);            
            if (isDisputed)
            {
            	MIPStore mipStroreSeg = mipDisputeService.getStoreDetails(mipStoreId);            	
            	VMIPRebate mipRebateSeg = mipDisputeService.getRebateDetails(mipRebateId);            	
            	MIPMailHelper helper = new MIPMailHelper();
            	helper.sendMail(mipRebateSeg, customerObject, customerProfileObject, mipStroreSeg);
            }            
            // The same target is built when isDisputed is false, so a failed update shows no
            // separate page.
            actionTarget = new ActionTargetBase(Actions.mipReviewDetails.getServerInvocationPath());
            return actionTarget; 
            
        } catch (Exception e) {
            throw new MetException("MIPReviewDetails.perform: Exception while getting review details: \n" + e.getMessage());
        }
    }
}
