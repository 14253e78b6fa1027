/*
 * Boolean UI field type whose two constructors just delegate to FieldBase.BooleanProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class NoClaimBonus extends FieldBase.BooleanProperty {
    public NoClaimBonus() {
        super();
    }

    public NoClaimBonus(boolean value) {
        super(value);
    }
}
