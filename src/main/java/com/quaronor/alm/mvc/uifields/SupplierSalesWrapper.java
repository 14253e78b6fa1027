package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the supplier sales data
 * 
 *
 */
public class SupplierSalesWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the sales data unset.
     */
    public SupplierSalesWrapper() {
    }

    /**
     * Stores any object as supplier sales data without a type check.
     */
    public SupplierSalesWrapper(Object value) {
        super(value);
    }
}
