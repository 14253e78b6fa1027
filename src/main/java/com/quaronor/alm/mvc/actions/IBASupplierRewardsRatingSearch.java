/*
 * Runs a filtered search over a supplier's store ratings for the quarter that findQuarterInfo
 * returns, and shows it on the same page target as the unfiltered rating view. validate rejects
 * search patterns longer than 100 characters. perform checks that the caller is a head-office
 * supplier rep and an IBA supplier, resolves a child supplier if supplierId names one, loads the
 * quarter, has the service validate the state and pattern, and builds an IBASearch from the chosen
 * field and pattern. Ratings and eligible categories are looked up only when a state was entered.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierWrapper;
import com.quaronor.alm.mvc.uifields.IsSearch;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.IBASearch;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.SearchField;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StateIdIBA;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.service.ServiceResult;

import java.util.List;
import java.util.Map;

public class IBASupplierRewardsRatingSearch extends HttpActionBase {
	public SupplierWrapper 				supplier; 						// supplier information one supplier in databased relates to 1 banner group (pillarId) and 1 State
	public StateIdIBA 					stateIdIBA; 					//textbox on jsp 
	public SearchField 					searchField;					//dropdown
	public SearchPattern				searchPattern;
	public IBASupplierWrapper			ibaSupplierWrapper;
	/**
	 * Set to true only after the search passes service validation; it stays unset when validation
	 * fails.
	 */
	public IsSearch						isSearch;
	public SupplierId 					supplierId;
	public SuppRepLoggedInWrapper		suppRepLoggedInWrapper;
	public IBASupplier					ibaSupplier;
	
    @SuppressWarnings("unchecked")
    public ActionTarget perform() throws MetException {
        try {
        	
        	SupplierRepService supplierRepService = new SupplierRepService();
        	boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
        	
        	IBASupplierService ibaSupplierService = new IBASupplierService();
        	boolean isIBASupplierFlag 	= ibaSupplierService.isIBASupplier(ibaSupplier);		
        	//Are we authorized? 
        	if ( ! (isHOSupplierRep  && isIBASupplierFlag) )
        		throw new MvcSecurityException("Unauthorized access");
        	
        	// The child supplier is used only when supplierId is non-null, non-empty and differs
        	// from the supplier's own id; for example, own id A with supplierId B looks up child
        	// B. A null inner value fails in equals and ends as a MetException.
        	Supplier supplierObj = (Supplier) supplier.getValue();
            if (supplierId != null) {
                if ( ! supplierId.internalValue().equals("") ){
                	if(!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){
                	    SupplierService suppService = new SupplierService();
                    	supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
                	}
                }
            }
	        
            ibaSupplierWrapper = new IBASupplierWrapper();
            
        	IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();        	
	        ibaSupplierWrapper.setIbaQuarterConf(ibaQuarterConf);
        	
	        //validate search input
        	ServiceResult result = ibaSupplierService.validateSearch(stateIdIBA, searchPattern);
        	if (!result.isOk()) {
        		messages = result.getMessagesAsArray();
        		return Targets.IBA_SUPPLIER_STORE_RATINGS;
        	}
        	
        	// The search carries the dropdown's field and the typed pattern as they stand, paired
        	// with the state below.
        	IBASearch ibaSearch = new IBASearch();
	        ibaSearch.setSearchByField(searchField.internalValue());
	        ibaSearch.setSearchByFieldValue(searchPattern.internalValue());	        
        	
	        // A null state skips the lookup entirely, but isSearch is still set below, so the page
	        // shows a search with no ratings.
	        if (stateIdIBA != null ) {	        	
		        // The IBA state text is converted into a new StateId for each of the two service
		        // calls, and the ratings are filtered by ibaSearch.
		        Map ibaSupplierRatingMap = ibaSupplierService.supplierRatings(new StateId(stateIdIBA.internalValue()),  
						                	  								   supplierObj, 
						                	  								   ibaQuarterConf, 
						                	  								   ibaSearch);
		        ibaSupplierWrapper.setVIBASupplierRating(ibaSupplierRatingMap);
		        // Categories are fetched only when the filtered ratings have at least one entry.
		        if (ibaSupplierRatingMap != null && ibaSupplierRatingMap.size() > 0) {
			        List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, 
			                														 new StateId(stateIdIBA.internalValue()), 
			                														 ibaQuarterConf);
			        ibaSupplierWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);
		        }
	        }	        
	        isSearch = new IsSearch(true);
        } catch (MvcSecurityException e ) {
        	// This catch comes before the general handler so that refusals keep their security
        	// type instead of becoming MetException.
        	throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("IBASupplierRewardsRatingSearch.perform: Exception while getting supplier ratings for stores: \n" + e.getMessage());
        }

        return Targets.IBA_SUPPLIER_STORE_RATINGS;
     }

    /**
     * 
     * @return <tt>false</tt>
     */
    public boolean requiresAuthentication() {
        // Login is not enforced by the framework here; perform does its own rep and IBA supplier
        // checks.
        return false;
    }
    
    /**
     * Returns null when there is nothing to report: a missing or empty pattern, or one of 100
     * characters or fewer. A 101-character pattern yields one SEARCH_PATTERN_INVALID message tied
     * to SearchPattern. Any exception during the check is swallowed and also returns null, the
     * same result as valid input.
     */
    public Message[] validate() throws MetException {
        
        try {
            if (!FieldUtility.isStringFieldPopulated(searchPattern)) 
        		return null;
            if (searchPattern.internalValue().length() > 100 ) {
                return new Message[] { new MessageBase(MessageCodes.SEARCH_PATTERN_INVALID, null, SearchPattern.class) };
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
