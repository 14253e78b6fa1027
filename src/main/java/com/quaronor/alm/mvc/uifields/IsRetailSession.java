/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsRetailSession extends FieldBase.BooleanProperty {

	public IsRetailSession() {
	}

	public IsRetailSession(boolean value) {
		super(value);
	}

}
