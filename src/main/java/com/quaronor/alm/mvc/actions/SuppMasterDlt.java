/*
 * Deletes one supplier master record identified by pillar, state, supplier and child supplier id.
 * It then reloads the linking list so the SUPPLIER_LINK_LIST page shows the list as it stands
 * after the delete.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierMasterRecordsWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;

public class SuppMasterDlt extends ActionBase
{
    public SupplierMasterRecordsWrapper supplierLinking;
    public PillarId pillarId;
    public StateId stateId;
    public SupplierId supplierId;
    public SupplierChildId supplierChildId;
    
    /**
     * One service instance per action object is shared by the delete and the reload.
     */
    SupplierService service = new SupplierService();
    
	
    public ActionTarget perform() throws MetException
    {
    	try
	    {
			service.deleteSupplierMasterRecord(pillarId, stateId, supplierId, supplierChildId);
		    // The reload runs only if the delete returned without throwing.
		    supplierLinking = new SupplierMasterRecordsWrapper(service.findSupplierLinkingList());
		}
        catch(Exception e)
        {
        	e.printStackTrace();
        	// A failure from either call surfaces as MetException.
        	throw new MetException("Failed to insert Supplier !", e);
        }
		return Targets.SUPPLIER_LINK_LIST;
	
    }
    
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
