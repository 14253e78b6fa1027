/*
 * A distinct FieldBase.ObjectProperty type; the value constructor passes its Object straight to
 * super.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class ParcelDealBonusWrapper extends FieldBase.ObjectProperty
{
    public ParcelDealBonusWrapper() {
    }

    public ParcelDealBonusWrapper(Object value) {

        super(value);
    }
}
