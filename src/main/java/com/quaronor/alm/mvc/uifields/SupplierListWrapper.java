package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Suppliers
 * 
 
 * 
 */
public class SupplierListWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier list unset.
     */
    public SupplierListWrapper() {
    }

    /**
     * Stores any object as the list of suppliers.
     */
    public SupplierListWrapper(Object value) {
        super(value);
    }
}
