package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the substitutions field
 * 
 *
 */
public class SubstitutionsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the substitutions value unset.
     */
    public SubstitutionsWrapper() {
    }

    /**
     * Stores any object as the substitutions without a type check.
     */
    public SubstitutionsWrapper(Object value) {
        super(value);
    }
}
