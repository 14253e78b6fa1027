package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the QDA list
 * 
 *
 */
public class QDAsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the QDA list unset.
     */
    public QDAsWrapper() {
    }

    /**
     * Stores any object as the QDA list without a type check.
     */
    public QDAsWrapper(Object value) {
        super(value);
    }
}
