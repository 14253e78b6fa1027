package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Suppliers registered with the
 * system.
 * 
 *
 */
public class SuppliersRegisteredWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the registered supplier list unset.
     */
    public SuppliersRegisteredWrapper() {
    }

    /**
     * Stores any object as the list of registered suppliers without a type check.
     */
    public SuppliersRegisteredWrapper(Object value) {
        super(value);
    }
}
