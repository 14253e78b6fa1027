package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the SupplierMasterRecord collection
 * 
 
 * 
 */
public class SupplierMasterRecordsWrapper extends
        FieldBase.ObjectProperty {

    /**
     * Leaves the master record collection unset.
     */
    public SupplierMasterRecordsWrapper() {
    }

    /**
     * Stores any object as the SupplierMasterRecord collection without a type check.
     */
    public SupplierMasterRecordsWrapper(Object value) {
        super(value);
    }
}
