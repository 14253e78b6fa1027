/*
 * Loads the order summary for the supplier rep held in supplierRepWrapper and returns the mobile
 * or standard order-list target. When the wrapper holds no rep, orderSummary is left unset.
 * Exceptions from the lookup are printed and caught, so a target is returned in every case.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.OrderContext;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.SupplierRep;

public class SupplierRepOrderSummary extends ActionBase {
	public PillarId pillarId;

	public StateId stateId;

	public OrderSummaryWrapper orderSummary;

	public SupplierRepWrapper supplierRepWrapper;

	public OrderContext orderContext;

	public MobileFlag mobileFlag;

	public ActionTarget perform() throws MetException {

		try {
			// supplierRepWrapper must be populated before perform; a null wrapper throws inside
			// the try and ends up in the catch.
			SupplierRep supplierRepObj = (SupplierRep) supplierRepWrapper
					.getValue();
			if (supplierRepObj != null) {
				SupplierRepOrderService service = new SupplierRepOrderService();
				orderSummary = new OrderSummaryWrapper(service.findSupplierRepOrderSummary(supplierRepObj));
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		// The mobile flag only picks the view; the data loaded is the same for both targets.
		if ((mobileFlag != null) && (mobileFlag.internalValue())) {
			return Targets.MOBILE_SUPPLIER_ORDER_LIST;
		}

		return Targets.SUP_REP_ORDER_LIST;
	}

	public boolean requiresAuthentication() {
		return false;
	}

}
