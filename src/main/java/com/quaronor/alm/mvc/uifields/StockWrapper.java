package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Product SOH.
 * 
 *
 */
public class StockWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the stock value unset.
     */
    public StockWrapper() {
    }

    /**
     * Stores any object; its type is not checked here.
     */
    public StockWrapper(Object value) {
        super(value);
    }
}
