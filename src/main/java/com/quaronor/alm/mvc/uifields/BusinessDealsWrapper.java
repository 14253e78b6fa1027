/*
 * Object field subclass of FieldBase.ObjectProperty with no members; the value constructor passes
 * its argument upward.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class BusinessDealsWrapper extends FieldBase.ObjectProperty {

	public BusinessDealsWrapper() {
	}

	public BusinessDealsWrapper(Object value) {
		super(value);
	}

}
