/*
 * Object property holding a single VMIPRebate record, null until setVmipRebate stores it; the
 * getter returns that same reference.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.VMIPRebate;

public class MIPDisputeDetailsWrapper extends FieldBase.ObjectProperty{
	private VMIPRebate vmipRebate;

	public VMIPRebate getVmipRebate() {
		return vmipRebate;
	}

	public void setVmipRebate(VMIPRebate vmipRebate) {
		this.vmipRebate = vmipRebate;
	} 

}
