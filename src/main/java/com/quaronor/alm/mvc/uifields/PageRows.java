/*
 * Integer UI field type whose constructors only call FieldBase.IntegerProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class PageRows extends FieldBase.IntegerProperty {
    public PageRows() {
        super();
    }

    public PageRows(int value) {
        super(value);
    }
}
