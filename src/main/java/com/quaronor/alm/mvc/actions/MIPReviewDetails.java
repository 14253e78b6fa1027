/*
 * Gathers what the review-details page shows for one store and state promotion: the review detail
 * list for that pair and the promotion looked up by the state promotion id alone. Both results,
 * plus the store id, go into a newly created wrapper before the review-details target is returned.
 * Any exception becomes a MetException carrying the original message text.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.MIPReviewDetailsWrapper;
import com.quaronor.common.services.MIPReviewDetailsService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.VMIPPromotion;

import java.util.List;

public class MIPReviewDetails extends ActionBase {

    public MIPReviewDetailsWrapper mipReviewDetailsWrapper;
    
    public MIPStoreId mipStoreId;
    public MIPStatePromoId mipStatePromoId;
    

    public ActionTarget perform() throws MetException {

        ActionTarget actionTarget = null;
                
        try {
        	        	        	
        	MIPReviewDetailsService mipReviewDetailsService = new MIPReviewDetailsService();        	
            // Both service calls run before the wrapper is built, so a failure in either leaves
            // the wrapper field unassigned by this call.
            List mipReviewDeatilsList = mipReviewDetailsService.getReviewDetails(mipStoreId, mipStatePromoId); 
            VMIPPromotion vmipPromotion = mipReviewDetailsService.getPromoDetailsByStatePromoId(mipStatePromoId);
            
            mipReviewDetailsWrapper = new MIPReviewDetailsWrapper();
            mipReviewDetailsWrapper.setReviewDetailsList(mipReviewDeatilsList);
            mipReviewDetailsWrapper.setMipStoreId(mipStoreId);
            mipReviewDetailsWrapper.setVmipPromotion(vmipPromotion);
            
            actionTarget = Targets.MIP_REVIEW_DETAILS; 
            return actionTarget;   
            
        } catch (Exception e) {
            throw new MetException("MIPReviewDetails.perform: Exception while getting review details: \n" + e.getMessage());
        }
    }
}
