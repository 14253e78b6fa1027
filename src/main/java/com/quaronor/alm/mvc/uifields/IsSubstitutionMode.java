/*
 * Boolean UI field type built on FieldBase.BooleanProperty; both constructors only delegate to the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsSubstitutionMode extends FieldBase.BooleanProperty {
    public IsSubstitutionMode() {
        super();
    }

    public IsSubstitutionMode(boolean value) {
        super(value);
    }
}
