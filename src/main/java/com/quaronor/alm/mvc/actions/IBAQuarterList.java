package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBAQuarters;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;

/**
 * Get ratings quarters available for supplier
 *
 */
public class IBAQuarterList extends ActionBase {

	public SupplierWrapper supplier; 
	public QuarterId quarterId; 
	public IBAQuarters ibaQuarters;
	public SupplierId supplierId;
	
	public boolean requiresAuthentication() {
        return false;
    }
	
    public ActionTarget perform() throws MetException {

	ActionTarget actionTarget = Targets.IBA_QUARTER_LIST;
	try {
		IBASupplierService ibaSupplierService = new IBASupplierService();
		this.ibaQuarters = new IBAQuarters();
		
		// retrieve the supplier from the previous page or from the database
		Supplier supplierObj = (Supplier)this.supplier.getValue();
		if (supplierId != null && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){
			SupplierService suppService = new SupplierService();
			supplierObj =  suppService.findChildSupplier(supplierObj, supplierId);
		}
		  
		//get the quarters published for the supplier
		ibaQuarters.setIbaPublishedQuartersList(ibaSupplierService.getPublishedQuarters(supplierObj));
			
		//get current the quarters from the setting table
		IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();
		//set setting info in wrapper
		ibaQuarters.setIbaCurrentQuarter(ibaQuarterConf);
		//if no quarters published and current quarter != null, goes to the ratings for current quarter 
		if(ibaQuarters.getIbaPublishedQuartersList().size()==0 && ibaQuarters.getIbaCurrentQuarter()!=null){
			this.quarterId = ibaQuarters.getIbaCurrentQuarter().getIBAQuarterConfKey().iqrQuarterId;
			actionTarget = new ActionTargetBase(Actions.ibaSupplierRatings.getServerInvocationPath());
			
		}	

	} catch (Exception e) {
		throw new MetException ("IBAQuarterList.perform: Exception while getting quarter information: \n" + e.getMessage());
	}
	return actionTarget;
    }

}
