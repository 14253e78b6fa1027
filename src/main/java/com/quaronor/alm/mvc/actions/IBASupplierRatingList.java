/*
 * Serves the supplier rating list for a logged-in supplier rep, but only when the rep service
 * reports a head-office rep and the supplier service accepts the bound IBA supplier field. It then
 * loads the child suppliers of the bound supplier. With no children it forwards to the IBA quarter
 * list action. Otherwise it fills a new list wrapper with the child list and the findRewards
 * result, and returns the rating list target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierListWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;

public class IBASupplierRatingList extends ActionBase {
	public SupplierWrapper 					supplier; 						// supplier information one supplier in databased relates to 1 banner group (pillarId) and 1 State
	public IBASupplierListWrapper 			ibaSupplierListWrapper;
	public SuppRepLoggedInWrapper			suppRepLoggedInWrapper;
	public IBASupplier						ibaSupplier;
	
    public ActionTarget perform() throws MetException {
        try {
        	
        	ActionTarget actionTarget = null;
        	IBASupplierService ibaSupplierService = new IBASupplierService();
        	SupplierRepService supplierRepService = new SupplierRepService();
        	// Both checks run before the guard, so both services are called even when the first
        	// check fails.
        	boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
        	boolean isIBASupplierFlag 	= ibaSupplierService.isIBASupplier(ibaSupplier);
        	
        	//Are we authorized? 
        	if ( ! (isHOSupplierRep  && isIBASupplierFlag) ) throw new MvcSecurityException("Unauthorized access");
        	
        	Supplier supplierObj = (Supplier) supplier.getValue();
        	List childSuppliersList = ibaSupplierService.getChildSuppliers(supplierObj);
        	// A null list and an empty list are both treated as having no children.
        	if (childSuppliersList == null || childSuppliersList.size() <= 0) {
        		actionTarget = new ActionTargetBase(Actions.ibaQuarterList.getServerInvocationPath());
        	}
        	else {
        		// This local boolean hides the ibaSupplier field for the rest of this block, and
        		// the field itself is left unchanged.
        		boolean ibaSupplier	= ibaSupplierService.findRewards(supplierObj);
	        	ibaSupplierListWrapper = new IBASupplierListWrapper();
	        	ibaSupplierListWrapper.setIbaSupplier(ibaSupplier);
	        	ibaSupplierListWrapper.setChildSuppliersList(childSuppliersList);
	        	actionTarget = Targets.IBA_SUPPLIER_RATING_LIST;
        	}

	        return actionTarget;
	        
        } catch (MvcSecurityException e ) {
        	// Catching this first keeps the authorization failure from being turned into a
        	// MetException by the generic handler below.
        	throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("IBASupplierRatingList.perform: Exception while getting child supplier list: \n" + e.getMessage());
        }
     }

    /**
     * 
     * @return <tt>false</tt>
     */
    public boolean requiresAuthentication() {
        // Framework login is not required; access is checked inside perform instead.
        return false;
    }

}
