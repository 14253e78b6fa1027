/*
 * Loads the order summary for the rep held in suppRepLoggedInWrapper, copies that same rep into
 * the supplierRep wrapper, and returns the mobile or standard order-history target. The summary
 * comes from the same service call used by the order-summary action, keyed by the rep object
 * rather than by separate ids. When the logged-in wrapper holds no rep, neither orderSummary nor
 * supplierRep is changed, and exceptions are printed and caught so a target is still returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierMasterId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.SupplierRep;

public class SupplierRepTurnInOrderHistory extends ActionBase {
	public PillarId pillarId;

	public StateId stateId;

	public SupplierRepId supplierRepId;

	public OrderSummaryWrapper orderSummary;

	public SupplierRepWrapper supplierRep;

	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	public SupplierMasterId supplierMasterId;

	public MobileFlag mobileFlag;

	public ActionTarget perform() throws MetException {

		try {
			SupplierRep supplierRepObj = (SupplierRep) suppRepLoggedInWrapper
					.getValue();
			if (supplierRepObj != null) {
				SupplierRepOrderService service = new SupplierRepOrderService();
				orderSummary = new OrderSummaryWrapper(service
						.findSupplierRepOrderSummary(supplierRepObj));
				// supplierRep must already hold a wrapper instance; setValue puts the logged-in
				// rep into it so the history view can show it alongside the summary.
				supplierRep.setValue(supplierRepObj);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		// The mobile flag decides only the target; the loaded data is the same either way.
		if ((mobileFlag != null) && (mobileFlag.internalValue())) {
			return Targets.MOBILE_SUPPLIER_ORDER_HISTORY;
		}

		return Targets.REP_ORDER_HISTORY;
	}

	public boolean requiresAuthentication() {
		return false;
	}

}
