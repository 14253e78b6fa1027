/*
 * Guards the supplier quick order page: perform returns Targets.SUPPLIER_QUICK_ORDER only when the
 * supplier's user level is "1", and otherwise throws MvcSecurityException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.db.Supplier;

/**
 * This action checks the supplier's user level before showing the quick order page.
 *
 */
public class SupplierQuickOrderInitial extends ActionBase {
    
	public SupplierWrapper supplier;
	
	public SupplierQuickOrderInitial() {
    }
    
	public ActionTarget perform() throws MetException {
		try {
	        Supplier supplierObj = (Supplier)supplier.getValue();
	        if (supplierObj.userLevel.internalValue().equals("1")) {
	        	return Targets.SUPPLIER_QUICK_ORDER;
	        }
	        else {
	        	throw new MvcSecurityException( "Unauthorized access" );
	        }
		}
		catch( MvcSecurityException e ) {
			throw new MvcSecurityException(e);
		}
		catch( Exception e ) {			
			// Any other failure, such as a missing supplier, becomes a MetException.
			throw new MetException("Error in SupplierQuickOrderInitial action", e );
		}
    }

}
