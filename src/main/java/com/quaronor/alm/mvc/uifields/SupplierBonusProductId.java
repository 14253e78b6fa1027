/*
 * A FieldBase.StringProperty subtype without logic of its own; the String constructor delegates to
 * super.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class SupplierBonusProductId extends FieldBase.StringProperty {

    public SupplierBonusProductId() {
    }

    public SupplierBonusProductId(String value) {
        super(value);
    }
}
