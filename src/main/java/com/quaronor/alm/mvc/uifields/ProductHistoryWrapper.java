package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the product history
 * 
 *
 */
public class ProductHistoryWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the product history value unset.
     */
    public ProductHistoryWrapper() {
    }

    /**
     * Stores any object; no check that it is a history collection.
     */
    public ProductHistoryWrapper(Object value) {
        super(value);
    }
}
