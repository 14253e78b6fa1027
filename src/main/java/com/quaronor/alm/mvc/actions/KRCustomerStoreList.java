/*
 * Routes a customer to their store information after confirming, through the customer service,
 * that the profile belongs to an IBA rewards customer. The store list found for the customer
 * decides the next step. One store sends the request straight to the store profile action, with
 * that store's id exposed in a field. Several stores fill the store wrapper and lead to the store
 * list page.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreWrapper;
import com.quaronor.common.services.KRCustomerService;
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

public class KRCustomerStoreList extends ActionBase {
	
	public CustomerWrapper customer;
	public KRStoreWrapper krStoreWrapper;
	public StoreId ibsStoreId;
	public IBARewardsCustomer ibaRewardsCustomer;
	public CustomerProfileWrapper customerProfile;


	public ActionTarget perform() throws MetException{
		ActionTarget actionTarget = null;
		List storeList = null;
		try {
			
			Customer customerObject = (Customer) customer.getValue();

			KRCustomerService krCustomerService = new KRCustomerService();
			// The check runs before any store lookup, so a profile that fails it never reaches
			// findStoreList and ends in a security exception.
			boolean ibaRewardsCustomerFlag = krCustomerService.isIBARewardsCustomer(customerProfile);
			if(!ibaRewardsCustomerFlag){
				throw new MvcSecurityException("Unauthorized access");
			}

			storeList = krCustomerService.findStoreList(customerObject);
			
			if(storeList != null){
				krStoreWrapper = new KRStoreWrapper();
				// With exactly one store the list page is skipped and its id is published in
				// ibsStoreId for the store profile action. An empty list gets an empty wrapper,
				// and an empty or null list leaves actionTarget null, which is what is returned.
				if(storeList.size() == 1){
					IBAStores ibaStore=(IBAStores)storeList.get(0);	
					ibsStoreId = ibaStore.getIBAStoresKey().ibsStoreId;
					
					actionTarget = new ActionTargetBase(Actions.krStoreProfile.getServerInvocationPath());
				}
				else if(storeList.size()>1){
					krStoreWrapper.setStoreList(storeList);
					actionTarget = Targets.KR_CUSTOMER_STORE_LIST;
				} 
				
				
			}
			

			return actionTarget;
		}catch (MvcSecurityException e){
			throw new MvcSecurityException(e);
		}catch (Exception e) {
			throw new MetException("KRCustomerStoreList.perform: Exception while getting store list: \n" +e.getMessage());
		}
		
		
	}
	
	

}
