/*
 * Looks up the customers in one state whose suburb matches the user's pattern. It also gathers
 * that state's branches into a map from branch id to description. validate checks that stateId and
 * searchPattern are present and that the pattern is at most 15 characters, and perform relies on
 * this because it reads stateId with no null check. perform sets customer, searchContext,
 * pageNumber and branchIdsWrapper, then picks the mobile or desktop target from mobileFlag.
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

/**
 * Action to retrieve list of customers by suburb.
 */
public class RetSuburbSearch extends ActionBase
{
	/** The user input suburb.*/
	public SearchPattern searchPattern;
        public CustomersWrapper customer;
        public SearchContext searchContext;
        public PageNumber pageNumber;
        /**
         * Input state that limits both the customer search and the branch list.
         */
        public StateId stateId;
        public BranchIdsWrapper branchIdsWrapper;
        /**
         * Optional input; a null flag is treated the same as false.
         */
        public MobileFlag mobileFlag;
	/**
	 * Populates the result set base on the input suburb parameter.  Forwards to the name search screen
	 */	
        @Override
        public ActionTarget perform()
			throws MetException 
	{
   
                try {
                        // Results start on page 1 on each run, even if a page number was
                        // submitted.
                        pageNumber = new PageNumber(1);
                        searchContext = new SearchContext("Search Customer Name");
                        SupplierRepCustomerService supplierService = new SupplierRepCustomerService();
                        // The customer search is limited to the ALM pillar as well as the state
                        // and pattern.
                        customer = new CustomersWrapper(
                                    supplierService.findCustomersBySuburb(PillarId.ALM, stateId, searchPattern));

                        SupplierRepProductService productService = new SupplierRepProductService();
                        // The list is untyped, and each element is cast to Branch below, so any
                        // other element type throws ClassCastException.
                        ArrayList branchDetailsList = productService.findBranchIds(PillarId.ALM.internalValue(), stateId.internalValue());

                        HashMap branchMap = new HashMap();

                        // HashMap.put replaces an earlier entry, so a repeated branch id keeps the
                        // last description: entries (12, North) then (12, North West) leave 12
                        // mapped to North West.
                        for (int i = 0; i < branchDetailsList.size(); i++) {
                            Branch b = (Branch) branchDetailsList.get(i);
                            System.out.println("branch..." + b);
                            branchMap.put(b.getBranchKey().branchId, b.branchDescription);
                        }
                        System.out.println("branchMap in action1..." + branchMap);
                        branchIdsWrapper = new BranchIdsWrapper(branchMap);

                } catch (Exception ex) {
                        // perform declares only MetException, so a MetException is rethrown
                        // unchanged and any other exception is wrapped in a RuntimeException.
                        if (ex instanceof MetException) {
                                throw (MetException) ex;
                        }
                        throw new RuntimeException(ex);
                }

                // Both the null check and a true value are needed before the mobile results target
                // is chosen.
                if (mobileFlag != null && mobileFlag.internalValue()) {
                    return Targets.MOBILE_CUSTOMER_SEARCH_RESULTS;
                }
		return Targets.NAME_SEARCH;
	}

	/**
	 * Does basic validation on the input search parameter.
	 */
    @Override
	public Message[] validate()
			throws MetException
	{	
		// A non-null result lists the classes of the missing fields, and all of them go into a
		// single mandatory-field message.
		Class[] missingFields = FieldUtility.determineMissingFields(new FieldBase[] {stateId,searchPattern});			
		if (missingFields != null)
		{
			return(new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, missingFields)});
		}

		// Only a populated pattern gets the length check: 15 characters pass, while 16 give
		// SUBURB_INVALID.
		if (FieldUtility.isFieldPopulated(searchPattern))
		{
			if (searchPattern.internalValue().length() > 15)
			{
				return(new Message[]{new MessageBase(MessageCodes.SUBURB_INVALID, null, SearchPattern.class)});
			}			
		}
		// Null means the input passed validation.
		return(null);
	}

	/**
	 * Specifies whether or not a valid security context is required to perform
	 * the action.
	 */
    @Override
	public boolean requiresAuthentication()
	{
		return(false);
	}
}
