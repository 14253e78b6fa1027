/*
 * Looks up the supplier of the logged-in supplier rep and, when supplierRepsWrapper is not already
 * set, fills it with all reps for that supplier before choosing a confirmation page. Any exception
 * in the lookup is printed and swallowed, so a target is still returned. A true mobileFlag selects
 * the mobile confirmation target; a null or false flag selects the standard one.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepsWrapper;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

public class TurnInOrderPlace extends ActionBase {
	public SuppRepLoggedInWrapper SuppRepLoggedInWrapper;
	public SupplierRepWrapper supplierRep;
	public SupplierRepsWrapper supplierRepsWrapper;
	public MobileFlag mobileFlag;

	public ActionTarget perform() throws MetException {

		try {

			SupplierRep suppRep = (SupplierRep) SuppRepLoggedInWrapper
					.getValue();
			SupplierRepService suppService = new SupplierRepService();
			SupplierService supplierService = new SupplierService();
			// The supplier is keyed by the rep key's pillarId and stateId plus the rep's
			// supplierId.
			Supplier supplier = supplierService.findSupplier(suppRep
					.getSupplierRepKey().pillarId, suppRep
					.getSupplierRepKey().stateId, suppRep.supplierId);

			// An already-populated wrapper is kept as is, so the rep list is not fetched again.
			if (supplierRepsWrapper == null) {
				supplierRepsWrapper = new SupplierRepsWrapper(suppService
						.findAllRepsForSupplier(supplier));
			}

		}catch(Exception e ) {
			e.printStackTrace();
		}
		
		if((mobileFlag != null) &&(mobileFlag.internalValue())){
			return Targets.MOBILE_SUPPLIER_ORDER_CONFIRM;
		}else{
			return Targets.TURN_IN_ORDER_CONFIRM;
		}
				

	}

}
