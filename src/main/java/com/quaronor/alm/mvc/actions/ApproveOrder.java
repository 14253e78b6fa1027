/*
 * Approves a single turn-in order on behalf of the logged-in supplier rep and returns to the
 * turn-in approval list action.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.SupplierRep;

public class ApproveOrder extends ActionBase{
	public SupplierWrapper supplier;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;	
	public WebOrderId webOrderId;
	
	public ActionTarget perform() throws MetException {
		try {
			SupplierRep supplierRep = (SupplierRep) suppRepLoggedInWrapper.getValue();
			SupplierRepOrderService service = new SupplierRepOrderService();
			// With no order id nothing is processed, but the list target is still returned. The
			// true argument selects approval, and any failure is printed and wrapped in a
			// MetException.
			if (webOrderId != null) {
				 service.processTurnInOrder(webOrderId, true, supplierRep);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to approve Turn-In Orders!", e);
		}
		return Targets.TURN_IN_ORDER_APPROVAL_LIST_ACTION;
	}
	
	/**
	 * Declares that this action needs no authentication.
	 */
	public boolean requiresAuthentication() {
		return false;
	}	
}
