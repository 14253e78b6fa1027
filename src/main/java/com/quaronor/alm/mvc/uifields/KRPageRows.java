/*
 * Integer UI field type shaped like KRPageNumber; its constructors just delegate to
 * FieldBase.IntegerProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class KRPageRows extends FieldBase.IntegerProperty {
    public KRPageRows() {
        super();
    }

    public KRPageRows(int value) {
        super(value);
    }
}
