package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the TPProducts in mvc
 * 
 *
 */
public class TPProductsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the TPProducts value unset.
     */
    public TPProductsWrapper() {
    }

    /**
     * Stores any object as the TPProducts value unchecked.
     */
    public TPProductsWrapper(Object value) {
        super(value);
    }
}
