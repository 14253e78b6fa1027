package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the product ids
 * 
 *
 */
public class ProductIdsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the product ids value unset.
     */
    public ProductIdsWrapper() {
    }

    /**
     * Stores any object; the id list type is not enforced here.
     */
    public ProductIdsWrapper(Object value) {
        super(value);
    }
}
