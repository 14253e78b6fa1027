/*
 * String UI field type whose constructors only call FieldBase.StringProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class PageUrl extends FieldBase.StringProperty {
    public PageUrl() {
        super();
    }

    public PageUrl(String value) {
        super(value);
    }
}
