package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Products in a Supplier
 * 
 *
 */
public class ProductWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the product list unset.
     */
    public ProductWrapper() {
    }

    /**
     * Stores any object as the supplier's product list.
     */
    public ProductWrapper(Object value) {
        super(value);
    }
}
