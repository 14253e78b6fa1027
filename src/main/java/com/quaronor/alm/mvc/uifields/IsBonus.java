/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsBonus extends FieldBase.BooleanProperty {

	public IsBonus() {
	}

	public IsBonus(boolean value) {
		super(value);
	}

}
