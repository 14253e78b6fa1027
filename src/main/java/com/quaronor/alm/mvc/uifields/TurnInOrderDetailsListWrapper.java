package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Turn In Order detail list
 * 
 *
 */
public class TurnInOrderDetailsListWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the order detail list unset.
     */
    public TurnInOrderDetailsListWrapper() {
    }

    /**
     * Stores any object as the Turn In Order detail list unchecked.
     */
    public TurnInOrderDetailsListWrapper(Object value) {
        super(value);
    }
}
