/*
 * Lists every turn-in order of the rep given by pillar, state and rep id, for head-office reps
 * only. isHOSupplierRep checks the logged-in rep first and throws MvcSecurityException for anyone
 * else. The wrapper starts as an empty list and is replaced only when all three ids are present
 * and the lookup returns. Other exceptions are printed and caught, so a permitted caller always
 * reaches the summary target with at least an empty wrapper.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderSummarysWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;

import java.util.ArrayList;

public class SupplierRepTurnInOrderSummary extends ActionBase {
	public PillarId pillarId;

	public StateId stateId;

	public SupplierRepId supplierRepId;

	public TurnInOrderSummarysWrapper turnInOrderSummarysWrapper;

	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	public ActionTarget perform() throws MetException {
		try {
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService
					.isHOSupplierRep(suppRepLoggedInWrapper);
			// This check runs before any data is loaded, so a non-head-office rep never reaches
			// the order lookup.
			if (!isHOSupplierRep) {
				throw new MvcSecurityException("Unauthorized access");
			}
			// An empty list is assigned first so the view gets a wrapper even when an id is
			// missing or the lookup fails.
			turnInOrderSummarysWrapper = new TurnInOrderSummarysWrapper(
					new ArrayList());
			if (pillarId != null && stateId != null && supplierRepId != null) {
				SupplierRepOrderService service = new SupplierRepOrderService();
				turnInOrderSummarysWrapper = new TurnInOrderSummarysWrapper(
						service.findAllOrdersForSupplierRep(pillarId, stateId,
								supplierRepId));
			}
		} catch (MvcSecurityException e) {
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return Targets.SUPPLIER_REP_TURN_IN_ORDER_SUMMARY;
	}

	public boolean requiresAuthentication() {
		return false;
	}

}
