/*
 * Builds the data for the IBA dispute form. It loads the quarter configuration for quarterId and
 * the rating map for the bound customer's store in that quarter. Both go into a new
 * IBAStoreRatingsWrapper that the IBA_DISPUTE_FORM target reads. Any exception is converted to a
 * MetException holding only the original message text.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreRatingsWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Map;

/**
 * Gets ratings infomartion from the database and generate the dispute form
 *
 */
public class IBADisputeForm extends ActionBase {

	public CustomerWrapper customer;
	public StoreId ibsStoreId;
	public QuarterId quarterId;
	public IBAStoreRatingsWrapper ibaStoreRatingsWrapper;

    public ActionTarget perform() throws MetException {

	try {
		IBACustomerService ibaCustomerService = new IBACustomerService();
		
		//get all setting information from table 
		IBAQuarterConf ibaQuarterConf = ibaCustomerService.findQuarterInfo(quarterId);
		//get ratings for the current customerId and storeId
		Customer customerObject = (Customer)this.customer.getValue();
		Map ibaRewRatingMap = ibaCustomerService.findStoreRatings(customerObject, ibsStoreId, quarterId);
	   	// A fresh wrapper is built on each call and is assigned only after both lookups have
	   	// succeeded.
	   	ibaStoreRatingsWrapper = new IBAStoreRatingsWrapper();
		ibaStoreRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
		ibaStoreRatingsWrapper.setVIBARewRating(ibaRewRatingMap);
		
	} catch (Exception e) {
		throw new MetException ("IBADisputeForm.perform: Exception while generating dispute form: \n" + e.getMessage());
	}
	
	return Targets.IBA_DISPUTE_FORM;       

    }

}
