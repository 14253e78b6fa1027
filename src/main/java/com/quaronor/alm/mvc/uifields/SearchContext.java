/*
 * A FieldBase.StringProperty subtype; its String constructor simply delegates to the superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class SearchContext extends FieldBase.StringProperty {

    public SearchContext() {
    }

    public SearchContext(String value) {
        super(value);
    }
}
