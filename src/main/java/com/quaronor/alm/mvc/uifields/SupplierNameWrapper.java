package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Supplier name document. It reflects
 * the name of the Supplier
 * 
 
 * 
 */
public class SupplierNameWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier name document unset.
     */
    public SupplierNameWrapper() {
    }

    /**
     * Stores any object as the name document; it need not be a string.
     */
    public SupplierNameWrapper(Object value) {
        super(value);
    }
}
