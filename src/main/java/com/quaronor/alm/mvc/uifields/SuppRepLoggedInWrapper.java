package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the SupplierRep that is logged in
 * 
 *
 */
public class SuppRepLoggedInWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the logged in supplier rep unset.
     */
    public SuppRepLoggedInWrapper() {
    }

    /**
     * Stores any object as the logged in rep without a type check.
     */
    public SuppRepLoggedInWrapper(Object value) {
        super(value);
    }
}
