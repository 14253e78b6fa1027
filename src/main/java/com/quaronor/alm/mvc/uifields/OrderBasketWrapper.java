/*
 * Distinct object-property type that adds no fields; its constructors forward straight to
 * FieldBase.ObjectProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderBasketWrapper extends FieldBase.ObjectProperty {
    public OrderBasketWrapper() {
        super();
    }

    public OrderBasketWrapper(Object source) {
        super(source);
    }
}
