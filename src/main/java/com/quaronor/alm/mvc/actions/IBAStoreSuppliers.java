/*
 * Looks up the suppliers attached to a store for the current customer and hands the resulting map
 * to a new IBAStoreWrapper for the store suppliers target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreWrapper;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;

import java.util.Map;

public class IBAStoreSuppliers extends ActionBase {
    
    public StoreId storeId;
    public CustomerWrapper customer;
    public IBAStoreWrapper ibaStoreWrapper;
    
    public ActionTarget perform() throws MetException {
        try {
            IBACustomerService ibaCustomerService = new IBACustomerService();
            
            // The customer wrapper must hold a Customer; a null wrapper or another value type
            // fails here and is rethrown as MetException with only its message.
            Customer customerObject = (Customer) customer.getValue();
            Map vIBAStoreSupplierMap = ibaCustomerService.findStoreSuppliers(customerObject, storeId);
            
            ibaStoreWrapper = new IBAStoreWrapper();
            ibaStoreWrapper.setVIBAStoreSuppliers(vIBAStoreSupplierMap);
        }
        catch (Exception e) {
            throw new MetException("IBAStoreSuppliers.perform: Exception while getting suppliers attached to a store: "+"\n"+e.getMessage());
        }
        return Targets.IBA_STORE_SUPPLIERS;        
    }
    
    /**
     * Overrides the base check so this action reports that no authentication is needed.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
