package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Promotion
 * 
 *
 */
public class PromotionWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the promotion value unset.
     */
    public PromotionWrapper() {
    }

    /**
     * Stores any object; the promotion type is not checked here.
     */
    public PromotionWrapper(Object value) {
        super(value);
    }
}
