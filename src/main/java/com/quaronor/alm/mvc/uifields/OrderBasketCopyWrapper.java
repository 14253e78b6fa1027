/*
 * Object property type with no state of its own; both constructors simply forward to
 * FieldBase.ObjectProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderBasketCopyWrapper extends FieldBase.ObjectProperty {
    public OrderBasketCopyWrapper() {
        super();
    }

    public OrderBasketCopyWrapper(Object source) {
        super(source);
    }
}
