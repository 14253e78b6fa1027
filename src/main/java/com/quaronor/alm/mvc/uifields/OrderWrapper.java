/*
 * Object-property type whose two constructors only delegate to FieldBase.ObjectProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderWrapper extends FieldBase.ObjectProperty {
    public OrderWrapper() {
        super();
    }

    public OrderWrapper(Object source) {
        super(source);
    }
}
