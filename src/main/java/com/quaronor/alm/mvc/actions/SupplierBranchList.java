/*
 * Returns the branch ids filtered by the selected supplier's pillar and state. Access is allowed
 * only for a head-office supplier rep for whom the displaySoh check also passes. Both checks go
 * through SupplierRepService before the supplier is read. The resulting ids are wrapped in
 * branchIdsWrapper for the BRANCH_LIST target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;

public class SupplierBranchList extends ActionBase
{
    public SupplierWrapper supplier;
    public BranchIdsWrapper branchIdsWrapper;
    public PageNumber pageNumber;
    public PageRows pageRows;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public DisplaySoh displaySoh;
   
    public ActionTarget perform() throws MetException
    {
    	try
	    {
    		SupplierRepService supplierRepService = new SupplierRepService();
    		boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);   
    		// The service turns the DisplaySoh field into a boolean. False here denies access even
    		// to a head-office rep.
    		boolean displaySohFlag = supplierRepService.displaySoh(displaySoh);
    		
    		// Either failed check throws MvcSecurityException. The first catch rethrows it as a
    		// security exception rather than letting it become MetException.
    		if (!isHOSupplierRep || !displaySohFlag)
    			throw new MvcSecurityException("Unauthorized access");
	    	
    		Supplier supplierObj = (Supplier)supplier.getValue();    		
	    	
	    	SupplierRepProductService service = new SupplierRepProductService();    		
	    	// Only the pillar and state internal values are passed, so the supplier id plays no
	    	// part in which branches come back.
	    	ArrayList branchIds = service.findFilteredBranchIds(supplierObj.getSupplierKey().pillarId.internalValue(),
															supplierObj.getSupplierKey().stateId.internalValue());
	    	branchIdsWrapper = new BranchIdsWrapper(branchIds);
	    }
	    catch(MvcSecurityException e)
	    {
	    	throw new MvcSecurityException(e);
	    }
        catch(Exception e)
        {
        	e.printStackTrace();
        	// Any non-security failure is printed and wrapped in MetException with a fixed
        	// message.
        	throw new MetException("Failed to locate Stock for Products!", e);
        }
		
		return Targets.BRANCH_LIST;
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
