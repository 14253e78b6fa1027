/*
 * Sends a rewards customer to the right store page. perform first checks customerProfile with the
 * customer service and stops with a security exception if the check fails. It then loads the store
 * list for the Customer held in customer. With one store it records that store's id in ibsStoreId
 * and forwards to the store profile action. With several it puts the list in ibaStoreWrapper and
 * shows the list page.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAStores;

import java.util.List;

/**
 * Get the store list from the database for the rewards customer
 *
 */
public class IBACustomerStoreList extends ActionBase {

 	public CustomerWrapper customer;
 	public IBAStoreWrapper ibaStoreWrapper;
 	public StoreId ibsStoreId;
 	public IBARewardsCustomer ibaRewardsCustomer;
 	public CustomerProfileWrapper customerProfile;
	
    public ActionTarget perform() throws MetException {

        ActionTarget actionTarget = null;
        List storeList = null;
		
  
	try {
		// The cast needs customer to hold a Customer; if it holds anything else, the
		// ClassCastException ends up in the general catch below.
		Customer customerObject = (Customer)this.customer.getValue();
		IBACustomerService ibaCustomerService = new IBACustomerService();
		// Validate rewards code
	 	boolean ibaRewardsCustomerFlag = ibaCustomerService.isIBARewardsCustomer(customerProfile);
	 	// The check runs before any store lookup, so a profile that fails it never reaches
	 	// findStoreList.
	 	if (!ibaRewardsCustomerFlag){
			throw new MvcSecurityException("Unauthorized access");
	 	}
		
		storeList = ibaCustomerService.findStoreList(customerObject);
		if (storeList != null){ 
			// The wrapper is created for any non-null list, but it receives the list only in the
			// several-stores branch.
			ibaStoreWrapper = new IBAStoreWrapper(); 
			
			// With exactly one store the list page is skipped: the store's key supplies ibsStoreId
			// for the profile action that follows.
			if (storeList.size() == 1) {
				IBAStores ibaStore = (IBAStores) storeList.get(0);
				ibsStoreId = ibaStore.getIBAStoresKey().ibsStoreId;
			    actionTarget = new ActionTargetBase(Actions.ibaStoreProfile.getServerInvocationPath()); 
			}
			else if (storeList.size() > 1) {
				ibaStoreWrapper.setStoreList(storeList);
				actionTarget =  Targets.IBA_STORE_LIST;
			}
    	}
	} catch (MvcSecurityException e){
		// This handler comes before the general one, so an authorization failure keeps its type
		// and does not become a MetException.
		throw new  MvcSecurityException (e);
	} catch (Exception e) {
		throw new MetException ("IBACustomerStoreList.perform: Exception while getting store list: \n" + e.getMessage());
	}
		// This is null when the service returns null or an empty list, because neither branch
		// above runs.
		return actionTarget;       

    }

}
