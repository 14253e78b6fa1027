/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsSavedSequence extends FieldBase.BooleanProperty {

	public IsSavedSequence() {
	}

	public IsSavedSequence(boolean value) {
		super(value);
	}

}
