package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the SupplierRepId that is logged in
 * 
 *
 */
public class SupplierRepIdWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the rep id unset.
     */
    public SupplierRepIdWrapper() {
    }

    /**
     * Stores the id as any object, so it need not be a string.
     */
    public SupplierRepIdWrapper(Object value) {
        super(value);
    }
}
