/*
 * A FieldBase.StringProperty subtype; the String constructor forwards its value unchanged to
 * super.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class ProductSearchId extends FieldBase.StringProperty {

    public ProductSearchId() {
    }

    public ProductSearchId(String value) {
        super(value);
    }
}
