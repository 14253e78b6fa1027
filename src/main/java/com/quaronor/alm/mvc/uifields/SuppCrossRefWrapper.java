package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of Supplier cross referenced view
 * Values
 * 
 *
 */
public class SuppCrossRefWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the cross reference list unset.
     */
    public SuppCrossRefWrapper() {
    }

    /**
     * Stores any object as the list of supplier cross reference values.
     */
    public SuppCrossRefWrapper(Object value) {
        super(value);
    }
}
