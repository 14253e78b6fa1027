/*
 * Loads the recent orders of the supplier in suppWrapper and puts them in orderSummary for the
 * SUPP_ORDER_LOG_SUMMARY target. It makes the same service call as SupplierOrderList but has no HO
 * supplier rep check.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.OrderContext;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Supplier;

public class SupplierOrderLogSummary extends ActionBase {

	public OrderSummaryWrapper orderSummary;
	public SupplierWrapper suppWrapper;
	public OrderContext orderContext;

	@Override
	public ActionTarget perform() throws MetException {
		try {
			Supplier supplierObj = (Supplier) suppWrapper.getValue();

			SupplierRepOrderService service = new SupplierRepOrderService();
			orderSummary = new OrderSummaryWrapper(service.findRecentOrdersForSupplier(supplierObj, true));

		} catch (Exception e) {
			// Any failure, including a null suppWrapper, is printed and wrapped in a MetException
			// with the cause kept.
			e.printStackTrace();
			throw new MetException("Failed to locate Supplier Orders!", e);
		}

		return Targets.SUPP_ORDER_LOG_SUMMARY;
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
