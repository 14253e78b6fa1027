/*
 * Loads the rebate view for the requested rebate id into a fresh details wrapper and sends the
 * user to the dispute-details page. Any failure in the lookup is rethrown as a MetException whose
 * text includes the original message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.MIPDisputeDetailsWrapper;
import com.quaronor.common.services.MIPDisputeDetailsService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.segment.db.VMIPRebate;

public class MIPDisputeDetails extends ActionBase {
	
    public MIPDisputeDetailsWrapper mipDisputeDetailsWrapper;
    public MIPRebateId mipRebateId;

    public ActionTarget perform() throws MetException {

        ActionTarget actionTarget = null;
        
        try {
        	
        	MIPDisputeDetailsService mipDisputeDetailsService = new MIPDisputeDetailsService();        	
            VMIPRebate vmipRebate = mipDisputeDetailsService.getRebateDetails(mipRebateId);            
            // A new wrapper is created on each call, so nothing from an earlier wrapper held in
            // this field survives into the page.
            mipDisputeDetailsWrapper = new  MIPDisputeDetailsWrapper();
            mipDisputeDetailsWrapper.setVmipRebate(vmipRebate);
            
            actionTarget = Targets.MIP_DISPUTE_DETAILS; 
            return actionTarget;   
            
        } catch (Exception e) {
            throw new MetException("MIPReviewDetails.perform: Exception while getting review details: \n" + e.getMessage());
        }
    }
}
