/*
 * Records a customer's dispute of a supplier rebate. When the service reports the dispute as
 * recorded, it mails the rebate details together with the customer and profile data. Whatever the
 * result of the update, control goes on to the store quarterly ratings action.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.KeyRetailMailHelper;
import com.quaronor.common.services.KRCustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.KRCustomerComment;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

public class KRRebateDispute extends ActionBase {
	
	public KRSupplierRebateID krSupplierRebateID;
	public KRCustomerComment krCustomerComment;
	public QuarterId quarterId;
	public CustomerWrapper customer;
	public StoreId krStoreId;
	public CustomerProfileWrapper customerProfile;
	

	public ActionTarget perform() throws MetException{
		ActionTarget actionTarget = null;
		try {
			
			KRCustomerService krCustomerService = new KRCustomerService();
			Customer customerObject = (Customer) customer.getValue();
			CustomerProfile customerProfileObject = (CustomerProfile) customerProfile.getValue();
			
			// The rebate id, the customer's comment and the customer are passed to the service,
			// and its returned flag alone decides whether a mail is sent.
			boolean isDisputed = krCustomerService.updateDisputeDetails(krSupplierRebateID, krCustomerComment, customerObject);
			
			actionTarget = new ActionTargetBase(Actions.krStoreQuarterlyRatings.getServerInvocationPath());
						
			if (isDisputed) {
				// Details are fetched by the raw rebate id, only after the update and only for a
				// rebate the service reported as disputed.
				KeyRetailRebateCategory keyRetailRebateDetails = krCustomerService.fetchRebateDetails(krSupplierRebateID.internalValue());
				
				KeyRetailMailHelper helper = new KeyRetailMailHelper();
				helper.sendDisputeMail(keyRetailRebateDetails,customerObject ,customerProfileObject );
				
			}
			
			
			return actionTarget;
		}catch (Exception e) {
			throw new MetException(
					"KRRebateDispute.perform: Exception while dispute action: \n" + e.getMessage());
		}
		
		
	}
	

}
