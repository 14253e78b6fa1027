package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Supplier
 * 
 *
 */
public class SupplierWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier unset.
     */
    public SupplierWrapper() {
    }

    /**
     * Stores any object as the supplier value.
     */
    public SupplierWrapper(Object value) {
        super(value);
    }
}
