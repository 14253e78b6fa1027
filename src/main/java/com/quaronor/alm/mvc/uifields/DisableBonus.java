/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class DisableBonus extends FieldBase.BooleanProperty {

	public DisableBonus() {
	}

	public DisableBonus(boolean value) {
		super(value);
	}

}
