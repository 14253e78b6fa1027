/*
 * Lists recent orders for the supplier chosen in the request, but only for a logged-in HO supplier
 * rep. The rep is checked first. On success, the supplier's recent orders are loaded through
 * SupplierRepOrderService and placed in orderSummary for the SUPP_ORDER_LOG target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.db.Supplier;

public class SupplierOrderList extends ActionBase {

	public SupplierWrapper supplier;
	public OrderSummaryWrapper orderSummary;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	@Override
	public ActionTarget perform() throws MetException {
		try {
			// check if this supplier rep is HO
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);

			if (!isHOSupplierRep) {
				// not authorised
				throw new MvcSecurityException("Unauthorized access");
			}

			Supplier supplierObj = (Supplier) supplier.getValue();

			SupplierRepOrderService service = new SupplierRepOrderService();
			// This is the same call and flag as in SupplierOrderLogSummary, so both pages show the
			// same order set for a given supplier.
			orderSummary = new OrderSummaryWrapper(service.findRecentOrdersForSupplier(supplierObj, true));

		} catch (MvcSecurityException e) {
			// Rethrown before the generic catch, so an unauthorised rep gets a security exception
			// rather than the generic lookup failure.
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to locate Supplier Orders!", e);
		}

		return Targets.SUPP_ORDER_LOG;
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
