package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Turn In Order Search results
 * 
 *
 */
public class TurnInOrderSearchResultsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the search results unset.
     */
    public TurnInOrderSearchResultsWrapper() {
    }

    /**
     * Stores any object as the Turn In Order search results without a type check.
     */
    public TurnInOrderSearchResultsWrapper(Object value) {
        super(value);
    }
}
