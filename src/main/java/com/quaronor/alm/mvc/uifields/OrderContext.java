/*
 * String UI field type; both constructors just delegate to FieldBase.StringProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderContext extends FieldBase.StringProperty {
    public OrderContext() {
        super();
    }

    public OrderContext(String value) {
        super(value);
    }
}
