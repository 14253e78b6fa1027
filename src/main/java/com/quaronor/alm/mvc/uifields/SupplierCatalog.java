package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Supplier catalog collection.
 * 
 *
 */
public class SupplierCatalog extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier catalog unset.
     */
    public SupplierCatalog() {
    }

    /**
     * Stores any object as the catalog collection.
     */
    public SupplierCatalog(Object value) {
        super(value);
    }
}
