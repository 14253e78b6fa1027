package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Supplier lo40's
 * 
 
 * 
 */
public class SupplierLo40Wrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the lo40 list unset.
     */
    public SupplierLo40Wrapper() {
    }

    /**
     * Stores any object as the list of supplier lo40 values.
     */
    public SupplierLo40Wrapper(Object value) {
        super(value);
    }
}
