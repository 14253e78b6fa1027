/*
 * Object field subclass of FieldBase.ObjectProperty with no members; the value constructor passes
 * its argument upward.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IBACurrentQuarterWrapper extends FieldBase.ObjectProperty {

	public IBACurrentQuarterWrapper() {
	}

	public IBACurrentQuarterWrapper(Object value) {
		super(value);
	}
}
