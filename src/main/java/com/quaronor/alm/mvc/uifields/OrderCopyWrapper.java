/*
 * Object-property type without fields of its own; it is the type of the order slot in
 * OrderDocumentData.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class OrderCopyWrapper extends FieldBase.ObjectProperty {
    public OrderCopyWrapper() {
        super();
    }

    public OrderCopyWrapper(Object source) {
        super(source);
    }
}
