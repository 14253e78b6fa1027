package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Supplier performance objects
 * 
 
 * 
 */
public class SupplierPerformanceWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the performance list unset.
     */
    public SupplierPerformanceWrapper() {
    }

    /**
     * Stores any object as the list of supplier performance objects unchecked.
     */
    public SupplierPerformanceWrapper(Object value) {
        super(value);
    }
}
