/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class ExpoDealsWrapper extends FieldBase.ObjectProperty {

	public ExpoDealsWrapper() {
	}

	public ExpoDealsWrapper(Object value) {
		super(value);
	}

}
