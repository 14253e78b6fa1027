/*
 * Builds the list of published payment quarters for a supplier and always sends the result to the
 * payment quarter list target. The supplier normally comes from the supplier wrapper. A non-empty
 * supplierId that differs from the wrapper supplier's id switches the lookup to a child supplier
 * found through the supplier service.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRPaymentQuarterWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.KRSupplierService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.Supplier;

public class KRPaymentQuarterList extends ActionBase{
	
	public SupplierWrapper supplier;
	public QuarterId quarterId;
	public KRPaymentQuarterWrapper krPaymentQuarterWrapper;
	public SupplierId supplierId;
	
	

	@Override
	public ActionTarget perform() throws MetException {
		ActionTarget actionTarget = Targets.KR_PAYMENT_QUARTER_LIST;
		try {
			KRSupplierService krSupplierService = new KRSupplierService();
			krPaymentQuarterWrapper = new KRPaymentQuarterWrapper();
			
			Supplier supplierObj = (Supplier )supplier.getValue() ;
			
			// Example: wrapper supplier id "100" with a request supplierId of "205" looks up child
			// "205" under supplier "100". A supplierId equal to "100", empty or null keeps the
			// wrapper supplier.
			if(supplierId!=null && !supplierId.internalValue().equals("")){
				if(!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){
					SupplierService suppService = new SupplierService();
					supplierObj = suppService.findChildSupplier(supplierObj, supplierId); 
				}
			}
			krPaymentQuarterWrapper.setPrevPaymentQuarters(krSupplierService.getPublishedQuarters(supplierObj));
			
			
			

			return actionTarget;
		}catch (Exception e) {
			throw new MetException("KRPaymentQuarterList.perform: Exception while getting quarter information: \n" +e.getMessage());
		}
		
		
	}



	/**
	 * Returning false marks this action as not requiring authentication.
	 */
	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
