/*
 * Records a store's response receipt for a quarter through IBACustomerService, then forwards to
 * the ibaRewards action's server path instead of naming a page target. Any failure from the
 * service is rethrown as a MetException carrying the original message text, so no forwarding
 * happens.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;

/**
 * Insert into IBSStoreResponseReceipt the storeId and the quarterId
 *
 */
public class IBAAgreeRatings extends ActionBase {

	public StoreId storeId;
	public QuarterId quarterId;
	
	/**
	 * Returns false, declaring this action as not needing authentication.
	 */
	public boolean requiresAuthentication() {
        return false;
    }

    public ActionTarget perform() throws MetException {

	try {
		IBACustomerService ibaCustomerService = new IBACustomerService();
		ibaCustomerService.insertStoreResponseReceipt(storeId, quarterId);
	} catch (Exception e) {
		throw new MetException ("IBAAgreeRatings.perform: Exception while inserting store ratings response: \n" + e.getMessage());
	}
	
	return new ActionTargetBase(Actions.ibaRewards.getServerInvocationPath());       

    }

}
