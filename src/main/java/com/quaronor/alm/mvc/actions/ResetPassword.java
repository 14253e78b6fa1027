/*
 * Generates a new password for a supplier and copies it onto the rep whose id is the supplier id
 * followed by "001". After generation the supplier is reloaded. If both the supplier and that rep
 * exist, the rep's password is set to the supplier's and saved. A generation error or an exception
 * returns the "supplier_list" index page target; otherwise the reset confirmation page is
 * returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;

public class ResetPassword extends HttpActionBase {
	public PillarId         pillarId;
	public SupplierId       suppId;
	public SupplierRepId    suppRepId;
	public StateId          stateId;
	public Supplier         supplier;
	public Password         password;

	public ActionTarget perform()  throws MetException {
		try {
			SupplierService service 					= new SupplierService();
			SupplierRepService suppRepservice 					= new SupplierRepService();
			password = new Password("PASSWORD_PLACEHOLDER");
			// The rep id is built by string concatenation of suppId with "001".
			suppRepId = new SupplierRepId(suppId+"001");
			ServiceResult result 	= service.generateSupplierPassword(pillarId, suppId, stateId);
			// Loaded after generateSupplierPassword; its stored password is what gets copied to
			// the rep.
			supplier 				= service.findSupplier(pillarId, stateId, suppId);
			SupplierRep suppRep 				= suppRepservice.findSupplierRep(pillarId, stateId, suppRepId);

			if(suppRep != null && supplier!= null) {
				suppRep.password.internalValue(supplier.password.internalValue());
				suppRepservice.updateSupplierRep(suppRep);

			}
			// The rep update above runs before this check, so the rep can already be changed when
			// the result reports an error.
			if(result.isInError()){
				messages = result.getMessagesAsArray();
				return SiteContextManager.getIndexPageTarget(request, "supplier_list");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return SiteContextManager.getIndexPageTarget(request, "supplier_list");
		}

		return Targets.CONFIRM_RESET_PASSWORD;
	}

public boolean requiresAuthentication() {
	return false;
	}
}
