package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the lits of Products from the Supplier
 * range
 * 
 *
 */
public class SupplierRangeProductsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the range product list unset.
     */
    public SupplierRangeProductsWrapper() {
    }

    /**
     * Stores any object as the supplier range products without a type check.
     */
    public SupplierRangeProductsWrapper(Object value) {
        super(value);
    }
}
