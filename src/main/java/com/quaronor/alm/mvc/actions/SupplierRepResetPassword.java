/*
 * Asks SupplierRepService to reset the password of the rep identified by pillar, state and rep id,
 * then returns the reset-confirmation target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;

public class SupplierRepResetPassword extends HttpActionBase {
	public PillarId pillarId;
	public StateId stateId;
	public SupplierRepId supplierRepId;

	public ActionTarget perform() throws MetException {
		try {

			SupplierRepService service = new SupplierRepService();
			service.resetSupplierRepPassword(pillarId, stateId,supplierRepId);

			return Targets.SUPPLIER_REP_RESET_PASSWORD_CONFIRM;
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException(e);
		}
	}

	public boolean requiresAuthentication() {
		return false;
	}
}
