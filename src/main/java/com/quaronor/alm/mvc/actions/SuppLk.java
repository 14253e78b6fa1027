/*
 * Loads three things for the supplier linking list page: the linking records, all registered
 * suppliers, and a map from supplier id to supplier name. The name map is built from the supplier
 * list. All three are held in public wrapper fields for the SUPPLIER_LINK_LIST target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierMasterRecordsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierNameWrapper;
import com.quaronor.alm.mvc.uifields.SuppliersRegisteredWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Supplier;

import java.util.HashMap;
import java.util.List;

public class SuppLk extends ActionBase
{
    public SupplierMasterRecordsWrapper supplierLinking;
    public SuppliersRegisteredWrapper supplierReg;
    public SupplierNameWrapper supplierNameMap;
   
    public ActionTarget perform() throws MetException
    {
		try
		{
			SupplierService supplierService = new SupplierService();
			
			supplierLinking = new SupplierMasterRecordsWrapper(supplierService.findSupplierLinkingList());
			supplierReg = new SuppliersRegisteredWrapper(supplierService.findAllSuppliers());
			
			// The list is read back from the wrapper just built, so the name map covers exactly
			// the suppliers that supplierReg holds.
			List suppList = (List) supplierReg.getValue();
			
			HashMap supplierDetails = new HashMap();
			
			for (int i=0; i<suppList.size(); i++)
			{
				Supplier supp = (Supplier) suppList.get(i);
				// When several list entries share a supplierId, the first one in list order keeps
				// its name and later ones are ignored. For example, entries [A:"North", A:"South"]
				// give A -> "North".
				if (!supplierDetails.containsKey(supp.getSupplierKey().supplierId))
					supplierDetails.put(supp.getSupplierKey().supplierId, supp.supplierName);
			}
			
			supplierNameMap = new SupplierNameWrapper(supplierDetails);
		}
		catch (Exception e)
		{
			// MetException passes through unchanged; any other exception is wrapped in an
			// unchecked RuntimeException.
			if (e instanceof MetException)
				throw (MetException) e;
			throw new RuntimeException(e);
		}
		return Targets.SUPPLIER_LINK_LIST;
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}

}
