/*
 * Integer UI field type on FieldBase.IntegerProperty; both constructors only pass their input
 * through to the superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class KRPageNumber extends FieldBase.IntegerProperty {
    public KRPageNumber() {
        super();
    }

    public KRPageNumber(int value) {
        super(value);
    }
}
