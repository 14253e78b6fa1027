package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Supplier Rep
 * 
 *
 */
public class SupplierRepWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier rep unset.
     */
    public SupplierRepWrapper() {
    }

    /**
     * Stores any object as the rep; its type is not checked here.
     */
    public SupplierRepWrapper(Object value) {
        super(value);
    }
}
