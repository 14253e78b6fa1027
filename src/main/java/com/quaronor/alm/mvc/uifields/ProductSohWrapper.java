package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Product SOH
 * 
 *
 */
public class ProductSohWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the stock on hand value unset.
     */
    public ProductSohWrapper() {
    }

    /**
     * Stores any object; the SOH type is not checked here.
     */
    public ProductSohWrapper(Object value) {
        super(value);
    }
}
