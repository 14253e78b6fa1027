/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsExemptBonus extends FieldBase.BooleanProperty {

	public IsExemptBonus() {
	}

	public IsExemptBonus(boolean value) {
		super(value);
	}

}
