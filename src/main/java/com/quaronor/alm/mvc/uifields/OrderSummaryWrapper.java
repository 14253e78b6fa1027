/*
 * Object-property type adding nothing beyond FieldBase.ObjectProperty; both constructors pass
 * their input up unchanged.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderSummaryWrapper extends FieldBase.ObjectProperty {
    public OrderSummaryWrapper() {
        super();
    }

    public OrderSummaryWrapper(Object source) {
        super(source);
    }
}
