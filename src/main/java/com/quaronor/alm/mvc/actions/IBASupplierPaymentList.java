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

/**
 * This action is execute only for HO suppliers.
 * It takes supplierId from supplier object and will find out any child supplier associated with it.
 * If child supplier associated with it then It will show list of every one child supplier.
 * If no child supplier exists for that supplier then It will forward action to the payment quarter list.
 *
 */

public class IBASupplierPaymentList
extends ActionBase {

    // Fields
	public SupplierWrapper supplier;																								       
    public IBASupplierListWrapper ibaSupplierListWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public IBASupplier ibaSupplier;

	//~ Constructors ---------------------------------------------------------------------------------------------------
	
	/**
	 * Empty constructor
	 */
    public IBASupplierPaymentList() {}

	
    /**
     * perform
     */
	public ActionTarget perform() throws MetException
	{
		// Every path that returns sets a target; the others throw.
		ActionTarget actionTarget = null;
		try
		{
			IBASupplierService ibaSupplierService = new IBASupplierService();
			SupplierRepService supplierRepService = new SupplierRepService();
			// Both checks must pass. Any other rep, or a supplier without the IBA flag, gets an
			// MvcSecurityException.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			if (isHOSupplierRep && isIBASupplierFlag) {
				Supplier supplierObj = (Supplier)supplier.getValue();
				List childSuppliersList = ibaSupplierService.getChildSuppliers(supplierObj);
				// Only a parent with at least one child supplier gets the list page. A null or
				// empty list skips straight to the payment quarters.
				if (childSuppliersList != null && childSuppliersList.size() > 0){
					// This local boolean hides the ibaSupplier field for the rest of the block.
					// The field was only needed for the isIBASupplier check above.
					boolean ibaSupplier =  ibaSupplierService.findRewards(supplierObj);
					ibaSupplierListWrapper = new IBASupplierListWrapper();
					ibaSupplierListWrapper.setIbaSupplier(ibaSupplier);
					ibaSupplierListWrapper.setChildSuppliersList(childSuppliersList);
					actionTarget = Targets.IBA_SUPPLIER_PAYMENT_LIST;
				}else{
					// With no children the request goes on to the payment quarter list action,
					// built from its invocation path rather than a fixed target.
					actionTarget = new ActionTargetBase(Actions.ibaPaymentQuarterList.getServerInvocationPath());
				}			
			}else{
				throw new MvcSecurityException("Unauthorized access");
			}
		}catch (MvcSecurityException e){
		    // Caught ahead of the generic handler so a security failure is not turned into a
		    // MetException.
		    throw new MvcSecurityException(e);
        }catch (Exception e)
		{
			throw new MetException(
					"IBASupplierPaymentList.perform: Exception while getting child supplier list: \n" + e.getMessage());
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
