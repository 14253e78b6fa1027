package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Supplier Reps
 * 
 *
 */
public class SupplierRepsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier reps value unset.
     */
    public SupplierRepsWrapper() {
    }

    /**
     * Stores any object as the collection of reps.
     */
    public SupplierRepsWrapper(Object value) {
        super(value);
    }
}
