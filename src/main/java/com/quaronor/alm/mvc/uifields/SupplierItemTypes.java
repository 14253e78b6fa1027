package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the SupplierItemTypes
 * 
 *
 */
public class SupplierItemTypes extends FieldBase.ObjectProperty {

    /**
     * Leaves the supplier item types unset.
     */
    public SupplierItemTypes() {
    }

    /**
     * Stores any object; the item types are not checked here.
     */
    public SupplierItemTypes(Object value) {
        super(value);
    }
}
