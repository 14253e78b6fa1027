package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 *
 * The following field is use to wrap the promotions
 * 
 *
 */
public class PromotionsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the promotions value unset.
     */
    public PromotionsWrapper() {
    }

    /**
     * Stores any object; callers cast back to the collection type.
     */
    public PromotionsWrapper(Object value) {
        super(value);
    }
}
