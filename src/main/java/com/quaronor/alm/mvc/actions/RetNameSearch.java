/*
 * Searches ALM customers in a state by name for a supplier rep and builds a branch id to
 * description map for the results page. validate requires both stateId and searchPattern and
 * limits the pattern to 1–20 letters, spaces, apostrophes, backticks or hyphens. perform starts
 * paging at page 1, stores the matches in the customer field and fills branchIdsWrapper. An
 * exception stops the lookups but still reaches the choice between the mobile results and the name
 * search page.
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

public class RetNameSearch extends ActionBase {

    public SearchPattern searchPattern;
    public CustomersWrapper customer;
    public SearchContext searchContext;
    public PageNumber pageNumber;
    public StateId stateId;
    public BranchIdsWrapper branchIdsWrapper;
    
    public MobileFlag    mobileFlag;

    public ActionTarget perform() throws MetException {

        try {
            pageNumber = new PageNumber(1);
            searchContext = new SearchContext("Search Customer Name");

            SupplierRepCustomerService service = new SupplierRepCustomerService();
            customer = new CustomersWrapper(service.findCustomersByName(PillarId.ALM, stateId, searchPattern));

            SupplierRepProductService supplierService = new  SupplierRepProductService();
            ArrayList branchIds  = supplierService.findBranchIds(PillarId.ALM.internalValue(), stateId.internalValue());
        	// The map is keyed by branch id; a repeated id keeps the last description put.
        	HashMap branchMap = new HashMap();
        	
            for(int i=0; i<branchIds.size(); i++) {
            	Branch branch = (Branch)branchIds.get(i);
            	branchMap.put(branch.getBranchKey().branchId,branch.branchDescription);
            }
            branchIdsWrapper  = new BranchIdsWrapper(branchMap);
        }
        catch (Exception e) {
        }
        if (mobileFlag !=null && mobileFlag.internalValue()){
            return Targets.MOBILE_CUSTOMER_SEARCH_RESULTS;
        } 
        return Targets.NAME_SEARCH;
    }

    public Message[] validate() throws MetException {
        // All missing fields among stateId and searchPattern are reported together in one
        // MANDATORY_FIELD message.
        Class[] missing = FieldUtility.determineMissingFields(new FieldBase[] {stateId,searchPattern});

        if (missing != null) {
            return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD, null, missing)};

        } else if(FieldUtility.isFieldPopulated(searchPattern)) {

            // "O'Neil-Smith" passes; "Smith2", or any name longer than 20 characters, gets
            // NAME_INVALID.
            boolean findFlag = FieldUtility.isValid(searchPattern.internalValue(), "^[a-zA-Z'`\\-\\s]{1,20}$");
            if (!findFlag) {
                return new Message[] {new MessageBase(MessageCodes.NAME_INVALID, null, SearchPattern.class)};
            }
        }

        return null;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
