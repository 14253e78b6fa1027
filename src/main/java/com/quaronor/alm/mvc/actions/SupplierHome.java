/*
 * Loads the supplier list into the supplier wrapper, then picks the mobile home page or the
 * supplier search page based on the mobile flag.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierListWrapper;
import com.quaronor.alm.mvc.uifields.SuppliersRegisteredWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;

public class SupplierHome extends ActionBase
{
    public SupplierListWrapper supplier;
    public SuppliersRegisteredWrapper supplierReg;
    public MobileFlag mobileFlag;
   
    public ActionTarget perform() throws MetException
    {
        try
		{
			SupplierService supplierService = new SupplierService();
			
			// If this load throws, supplier keeps its previous value and a target is still chosen
			// below.
			supplier = new SupplierListWrapper(supplierService.findSupplierList());
		}
		catch (Exception e)
		{
		}
		
		// A null flag counts as false, so search is the default. Only a flag present with internal
		// value true selects MOBILE_SUPPLIER_HOME.
		if (mobileFlag != null
				&& mobileFlag.internalValue())
			return Targets.MOBILE_SUPPLIER_HOME;
		else
			return Targets.SUPPLIER_SEARCH;
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
