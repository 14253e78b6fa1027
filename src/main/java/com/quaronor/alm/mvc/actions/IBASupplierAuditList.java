/*
 * Sends a head-office supplier rep either to a child-supplier audit list or to the rewards audit
 * page. perform first requires isHOSupplierRep on the logged-in wrapper and isIBASupplier on the
 * IBASupplier field, and throws MvcSecurityException otherwise. It then loads the children of the
 * wrapped Supplier. With at least one child, it fills a new list wrapper with the children and the
 * findRewards result and picks the list target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierListWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;

/**
 * This action is used to get suppliers list depending on no. of child suppliers associated with a parent supplier 
 *
 */

public class IBASupplierAuditList
extends ActionBase {

    // Fields
	public SupplierWrapper supplier;																								       
    /**
     * Set only on the branch that finds child suppliers; a null or empty child list leaves this
     * field unchanged.
     */
    public IBASupplierListWrapper ibaSupplierListWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public IBASupplier ibaSupplier;

	//~ Constructors ---------------------------------------------------------------------------------------------------
	
	/**
	 * Empty constructor
	 */
    public IBASupplierAuditList() {}

	
    /**
     * perform
     */
	public ActionTarget perform() throws MetException
	{
		ActionTarget actionTarget = null;
		try
		{
			IBASupplierService ibaSupplierService = new IBASupplierService();
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			// Both checks run before the supplier is read, so a non-head-office rep or a non-IBA
			// supplier gets MvcSecurityException first.
			if (isHOSupplierRep && isIBASupplierFlag) {
				Supplier supplierObj = (Supplier)supplier.getValue();
				List childSuppliersList = ibaSupplierService.getChildSuppliers(supplierObj);
				// A null list and an empty list both fall to the rewards audit target, while a
				// list of three children leads to the audit list.
				if (childSuppliersList != null && childSuppliersList.size() > 0){
					boolean ibaSupplier =  ibaSupplierService.findRewards(supplierObj);
					ibaSupplierListWrapper = new IBASupplierListWrapper();
					ibaSupplierListWrapper.setIbaSupplier(ibaSupplier);
					ibaSupplierListWrapper.setChildSuppliersList(childSuppliersList);
					actionTarget = Targets.IBA_SUPPLIER_AUDIT_LIST;
				}else{
					actionTarget = Targets.IBA_REWARDS_AUDIT;
				}			
			}else{
				throw new MvcSecurityException("Unauthorized access");
			}
		}catch (MvcSecurityException e){
		    // This catch comes before the general one, so a denied request still surfaces as
		    // MvcSecurityException instead of being wrapped as MetException.
		    throw new MvcSecurityException(e);
        }catch (Exception e)
		{
			throw new MetException(
					"IBASupplierAuditList.perform: Exception while getting child supplier list: \n" + e.getMessage());
		}
		return actionTarget;
	}

    /**
     * requiresAuthentication 
     */
	public boolean requiresAuthentication()
	{
		return false;
	}

}

//~ End class / file //
