/*
 * A distinct FieldBase.ObjectProperty subtype; its one-argument constructor just forwards the
 * Object to super.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class ParcelDealQdaWrapper extends FieldBase.ObjectProperty
{
    public ParcelDealQdaWrapper() {
    }

    public ParcelDealQdaWrapper(Object value) {

        super(value);
    }
}
