/*
 * Integer UI field type; both constructors just delegate to FieldBase.IntegerProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class PageNumber extends FieldBase.IntegerProperty {
    public PageNumber() {
        super();
    }

    public PageNumber(int value) {
        super(value);
    }
}
