/*
 * Object-property type with no fields; both constructors forward to FieldBase.ObjectProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class PBsWrapper extends FieldBase.ObjectProperty {
    public PBsWrapper() {
        super();
    }

    public PBsWrapper(Object source) {
        super(source);
    }
}
