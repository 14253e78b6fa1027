/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsResequenceMode extends FieldBase.BooleanProperty {

	public IsResequenceMode() {
	}

	public IsResequenceMode(boolean value) {
		super(value);
	}

}
