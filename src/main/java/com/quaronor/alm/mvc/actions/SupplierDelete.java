/*
 * Deletes the supplier held in the bound supplier wrapper through SupplierService, then routes to
 * the SUPPLIER_HOME_ACTION target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Supplier;

public class SupplierDelete extends ActionBase
{
    public SupplierWrapper supplier;
   
    public ActionTarget perform() throws MetException
    {
        try
        {
            // The wrapper value must be a Supplier. Any other type raises ClassCastException,
            // which the catch below wraps in RuntimeException.
            Supplier supplierObject = (Supplier)this.supplier.getValue();
            SupplierService supplierService = new SupplierService();
            supplierService.deleteSupplier(supplierObject);
        }
        catch (Exception e)
        {
            // MetException from the service passes through unchanged; any other exception becomes
            // an unchecked RuntimeException.
            if (e instanceof MetException)
            {
                throw (MetException)e;
            }
            throw new RuntimeException(e);
        }
        return Targets.SUPPLIER_HOME_ACTION;
    }
    
    public boolean requiresAuthentication()
    {
        return false;
    }
}
