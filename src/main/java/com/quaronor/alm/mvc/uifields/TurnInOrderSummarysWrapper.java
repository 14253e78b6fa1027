package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Turn In Order summaries
 * 
 *
 */
public class TurnInOrderSummarysWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the order summaries unset.
     */
    public TurnInOrderSummarysWrapper() {
    }

    /**
     * Stores any object as the Turn In Order summaries without a type check.
     */
    public TurnInOrderSummarysWrapper(Object value) {
        super(value);
    }
}
