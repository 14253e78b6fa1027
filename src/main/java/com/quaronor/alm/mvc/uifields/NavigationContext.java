/*
 * String UI field type on FieldBase.StringProperty; both constructors only pass their input
 * through to the superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class NavigationContext extends FieldBase.StringProperty {
    public NavigationContext() {
        super();
    }

    public NavigationContext(String value) {
        super(value);
    }
}
