package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the TPPoint
 * 
 *
 */
public class TPPointWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the TPPoint value unset.
     */
    public TPPointWrapper() {
    }

    /**
     * Stores any object as the TPPoint value.
     */
    public TPPointWrapper(Object value) {
        super(value);
    }
}
