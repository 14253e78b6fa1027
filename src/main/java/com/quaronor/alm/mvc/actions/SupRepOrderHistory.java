/*
 * Finds a supplier rep and loads that rep's order summary for the order history page. An explicit
 * rep id takes precedence over the rep in the wrapper. Exceptions are printed and swallowed, and
 * the same target is returned either way.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierMasterId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.SupplierRep;

/**
 * Action for retrieving the order summary of a supplier rep.
 */
public class SupRepOrderHistory extends ActionBase {

	public PillarId pillarId;
	
	public StateId stateId;
	
	public SupplierRepId supplierRepId;
	
	public OrderSummaryWrapper orderSummary;
	
	public SupplierRepWrapper supplierRep;
	
	public SupplierMasterId supplierMasterId;

	/**
	 * Main execution method.
	 */
	public ActionTarget perform() throws MetException {

		try {

			SupplierRepService suppservice = new SupplierRepService();
			
			SupplierRep supplierRepObj = null;
			// With an id, the rep is looked up by pillar, state and id; without one, the wrapper's
			// current rep is used.
			if(supplierRepId!=null){
				supplierRepObj = suppservice.findSupplierRep(pillarId, stateId, supplierRepId);
			}else{
				supplierRepObj = (SupplierRep) supplierRep.getValue();
			}
			
			if(supplierRepObj!=null){
				SupplierRepOrderService service = new SupplierRepOrderService();
	
				orderSummary = new OrderSummaryWrapper(service
						.findSupplierRepOrderSummary(supplierRepObj));
				// Writing the rep back keeps the wrapper in step with the rep whose orders were
				// loaded; when no rep is found, neither field changes.
				supplierRep.setValue(supplierRepObj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    
		return Targets.REP_ORDER_HISTORY;
	}

	public boolean requiresAuthentication() {
		return false;
	}
}
