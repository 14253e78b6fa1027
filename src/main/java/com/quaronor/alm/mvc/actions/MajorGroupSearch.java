/*
 * Searches ALM customers by major group for one state and search pattern, then collects that
 * state's branches as an id-to-description map for the result page. validate requires stateId and
 * searchPattern and caps the pattern at 15 characters. perform reads stateId without a null check,
 * so it relies on that check having passed. perform fills customer, searchContext, pageNumber and
 * branchIdsWrapper, and mobileFlag picks the desktop or mobile result target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.CustomersWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepCustomerService;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.Branch;

import java.util.ArrayList;
import java.util.HashMap;

public class MajorGroupSearch extends ActionBase {
	
	/*
	 * Input Fields.
	 */
	
	public SearchPattern searchPattern;

	
    /*
     * Output Fields.
     */

	public CustomersWrapper customer;
	
	public SearchContext searchContext;
	/**
	 * perform resets this to the first page on every new search.
	 */
	public PageNumber pageNumber;
	
	
	/*
	 * StateId for ALM ...
	 */
	public StateId stateId;
	
	public BranchIdsWrapper branchIdsWrapper;
	
	/*
	 * Optional
	 */
	public MobileFlag mobileFlag;
	
	/**
	 * Performs this action.
	 * 
	 * @exception MetException
	 * @return ActionTarget
	 */
	public ActionTarget perform() throws MetException {
		try { 
			pageNumber = new PageNumber(1);
			System.out.println("searchPattern..." + searchPattern);
			searchContext = new SearchContext("Search Customer Name");
	    	
			SupplierRepCustomerService service = new SupplierRepCustomerService();
			// The pillar is fixed to ALM; stateId and searchPattern are passed unchanged to the
			// major-group lookup.
			customer = new CustomersWrapper(service.findCustomersByMjrGrp(PillarId.ALM, stateId, searchPattern));
		
	
			// map branch ids to their descriptions
			SupplierRepProductService supplierService = new SupplierRepProductService();
			ArrayList branchIds = supplierService.findBranchIds(PillarId.ALM.internalValue(), stateId.internalValue());
			HashMap branchMap = new HashMap();
			for(int i=0;i<branchIds.size();i++) {
				Branch branch = (Branch)branchIds.get(i);
				// Keys are branch ids, so if the list holds two branches with the same id, the
				// later description overwrites the earlier one.
				branchMap.put(branch.getBranchKey().branchId, branch.branchDescription);
			}
			branchIdsWrapper = new BranchIdsWrapper(branchMap);
		} catch(Exception e) {
			// search failures are passed on to the caller
			if (e instanceof MetException) {
				// MetException is rethrown as is; any other exception is wrapped in an unchecked
				// RuntimeException, so perform only declares MetException.
				throw (MetException) e;
			}
			throw new RuntimeException(e);
		}
		
		// A null or false mobileFlag gives the desktop name-search target; only a true flag
		// selects the mobile results.
		if (mobileFlag == null || !mobileFlag.internalValue() ) {
			return Targets.NAME_SEARCH;
		} else {
			return Targets.MOBILE_CUSTOMER_SEARCH_RESULTS;
		}
	}
	/**
	 * Validates this action.
	 * 
	 * @exception MetException
	 * @return Message[]
	 */
	public Message[] validate() throws MetException {
		//  check for any missing mandatory parameters
		Class[] missingFields = FieldUtility.determineMissingFields(new FieldBase[] { stateId,
		        searchPattern });
		// A non-null result lists the classes of the absent fields, and they are reported together
		// in one mandatory-field message.
		if (missingFields != null)
			return new Message[] { new MessageBase(MessageCodes.MANDATORY_FIELD, null, missingFields) };
	    
	    //Check that the search pattern is not longer than 15 characters
		if (FieldUtility.isFieldPopulated(searchPattern) 
		   	&& searchPattern.internalValue().length() > 15)
			return new Message[] {new MessageBase(MessageCodes.MAJORGRP_INVALID, null,
			        SearchPattern.class)};
		
	    // Reached only when both checks pass; a 16-character pattern, for example, would have
	    // returned the MAJORGRP_INVALID message instead.
	    return null;

	}
	
	/**
	 * Does this action require authentication of a user.
	 *
	 * @return boolean
	 */
 	public boolean requiresAuthentication() {
        return false;
	}

}
