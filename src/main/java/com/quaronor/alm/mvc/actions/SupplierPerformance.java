/*
 * Builds the supplier performance list for one pillar and state, then picks the report page by who
 * asked. Pillar and state come from the request when bound, otherwise from the supplier key,
 * otherwise from the customer key. The list is wrapped in supplierPerformanceWrapper. A request
 * with a customer goes to CUSTOMER_PERFORMANCE_REPORT; any other request goes to
 * SUPPLIER_PERFORMANCE_REPORT.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SupplierPerformanceWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;

public class SupplierPerformance extends ActionBase {

	public SupplierWrapper supplier;
	public CustomerWrapper customer;
	public SupplierPerformanceWrapper supplierPerformanceWrapper;
	public PillarId pillarId;
	public StateId stateId;

	@Override
	public ActionTarget perform() throws MetException {

		try {
			Supplier supplierObj = null;
			Customer customerObj = null;
			if (supplier != null) {
				supplierObj = (Supplier) supplier.getValue();
			}
			if (customer != null) {
				customerObj = (Customer) customer.getValue();
			}

			SupplierRepProductService service = new SupplierRepProductService();
			// default pillar and state from the supplier, otherwise from the customer
			if (pillarId == null && supplierObj != null) {
				// The supplier takes precedence over the customer: with both present and no
				// pillarId, the supplier's pillar is used. The same order applies to stateId
				// below.
				pillarId = supplierObj.getSupplierKey().pillarId;
			} else if (pillarId == null && customerObj != null) {
				pillarId = customerObj.getCustomerKey().pillarId;
			}

			if (stateId == null && supplierObj != null) {
				stateId = supplierObj.getSupplierKey().stateId;
			} else if (stateId == null && customerObj != null) {
				stateId = customerObj.getCustomerKey().stateId;
			}
			// If no request value, supplier or customer supplies a pillar and state, this
			// dereference fails and surfaces as a MetException.
			ArrayList suppPerformance = service.findSupplierPerformanceList(pillarId.internalValue(),
					stateId.internalValue());
			supplierPerformanceWrapper = new SupplierPerformanceWrapper(suppPerformance);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to locate Stock for Products!", e);
		}
		// This choice depends only on the customer wrapper, even when a supplier was also given.
		if (customer == null) {
			return Targets.SUPPLIER_PERFORMANCE_REPORT;
		} else {
			return Targets.CUSTOMER_PERFORMANCE_REPORT;
		}
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
