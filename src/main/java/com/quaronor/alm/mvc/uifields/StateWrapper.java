package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the list of States
 * 
 *
 */
public class StateWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the state list unset.
     */
    public StateWrapper() {
    }

    /**
     * Stores any object as the list of states.
     */
    public StateWrapper(Object value) {
        super(value);
    }
}
