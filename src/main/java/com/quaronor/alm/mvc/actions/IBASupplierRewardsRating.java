/*
 * Shows a supplier's store ratings for the quarter that findQuarterInfo picks when called without
 * an argument, and fills ibaSupplierWrapper for the view. The steps are: rep and IBA supplier
 * authorization, then the quarter configuration, then an optional switch to a child supplier by
 * supplierId, then ratings, then eligible categories only when ratings exist. Early exits return
 * the same target as success.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;
import java.util.Map;

public class IBASupplierRewardsRating extends ActionBase {
	public SupplierWrapper 				supplier; 						// supplier information one supplier in databased relates to 1 banner group (pillarId) and 1 State
	public StateId 						stateId; 			
	public IBASupplierWrapper			ibaSupplierWrapper;
	public SupplierId 					supplierId;
	public SuppRepLoggedInWrapper		suppRepLoggedInWrapper;
	public IBASupplier					ibaSupplier;
	
    @SuppressWarnings("unchecked")
    public ActionTarget perform() throws MetException {
        try {
        	// The supplier value is read before authorization, so a missing supplier fails as a
        	// MetException even for a caller who would be refused.
        	Supplier supplierObj = (Supplier) supplier.getValue();
        	IBASupplierService ibaSupplierService = new IBASupplierService();
	        // The wrapper is replaced before the checks run, so a refused call has already
	        // discarded any earlier wrapper.
	        ibaSupplierWrapper = new IBASupplierWrapper();
        	SupplierRepService supplierRepService = new SupplierRepService();
        	boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
        	boolean isIBASupplierFlag 	= ibaSupplierService.isIBASupplier(ibaSupplier);
        	
        	//Are we authorized? 
        	if ( ! (isHOSupplierRep  && isIBASupplierFlag) ) throw new MvcSecurityException("Unauthorized access");
        	
        	// No quarter is passed here; the service decides which quarter this returns.
        	IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();        	
	        ibaSupplierWrapper.setIbaQuarterConf(ibaQuarterConf);

	        // Without a state, only the quarter configuration is set on the wrapper.
	        if (stateId == null || stateId.internalValue() == null) return Targets.IBA_SUPPLIER_STORE_RATINGS;

            // A child supplier is used only when supplierId is non-null, non-empty and differs
            // from the supplier's own id; for example, own id A with supplierId B looks up child
            // B. A null inner value fails in equals and ends as a MetException.
            if (supplierId != null) {
                if ( ! supplierId.internalValue().equals("") ){
                	if(!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){
                	    SupplierService suppService = new SupplierService();
                    	supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
                	}
                }
            }
	        
	        // The null last argument means the ratings are unfiltered; the result is stored even
	        // when empty or null.
	        Map ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId,  supplierObj, ibaQuarterConf, null);
	        ibaSupplierWrapper.setVIBASupplierRating(ibaSupplierRatingMap);  
	        
	        // Categories are looked up only when the rating map has at least one entry.
	        if (ibaSupplierRatingMap == null || ibaSupplierRatingMap.size() <= 0)
	        	return Targets.IBA_SUPPLIER_STORE_RATINGS;
	        
            List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, 
									                		  						 		stateId, 
									                		  						 		ibaQuarterConf);
	        
	        ibaSupplierWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);
        } catch (MvcSecurityException e ) {
        	throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("IBASupplierRewardsRating.perform: Exception while getting supplier ratings for stores: \n" + e.getMessage());
        }
        
        return Targets.IBA_SUPPLIER_STORE_RATINGS;
     }

    /**
     * 
     * @return <tt>false</tt>
     */
    public boolean requiresAuthentication() {
        // Login is not enforced by the framework here; perform checks for a head-office rep and an
        // IBA supplier itself.
        return false;
    }

}
