/*
 * A FieldBase.ObjectProperty subtype whose one-argument constructor hands the given Object to
 * super.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class RepOrderSummaryWrapper extends FieldBase.ObjectProperty
{
    public RepOrderSummaryWrapper() {
    }

    public RepOrderSummaryWrapper(Object value) {

        super(value);
    }
}
