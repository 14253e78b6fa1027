/*
 * Fetches the order summary between the supplier rep and the customer held in their wrappers, then
 * routes to the mobile or standard rep-customer order history page. Exceptions inside the lookup
 * are printed and not rethrown, so a target is returned even when orderSummary was not set.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierRep;

/**
 * Action for retrieving the order summary of a supplier rep for a customer.
 */
public class SupRepCustomerOrderHistory extends ActionBase {
	
public SupplierRepId supRepId;
	
	public OrderSummaryWrapper orderSummary;
	
	public PillarId pillarId;
	
	public StateId stateId;
	
	public CustomerId customerId;
	
	public Customer customer;
	
	public CustomerWrapper customerWrapper;
	
	public SupplierRepWrapper supplierRep;
	
	public MobileFlag mobileFlag;

	/**
	 * Main execution method.
	 */
	public ActionTarget perform() throws MetException {

		try {

			SupplierRep supplierRepObj = (SupplierRep) supplierRep.getValue();

			// The customer is also copied into the public customer field, alongside the wrapper.
			customer = (Customer) customerWrapper.getValue();

			SupplierRepOrderService service = new SupplierRepOrderService();

			orderSummary = new OrderSummaryWrapper(service
					.findSupplierRepCustomerOrderSummary(supplierRepObj, customer));
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The mobile page is chosen only when the flag is present and true; this check runs after
		// the try block, so it applies on failure too.
		if(mobileFlag != null && mobileFlag.internalValue()){
        	  return Targets.MOBILE_SUPPLIER_ORDER_HISTORY;  
          }
    
		return Targets.REP_CUST_ORDER_HISTORY;
	}

	public boolean requiresAuthentication() {
		return false;
	}
}
