/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members; the value constructor takes
 * a primitive boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsConfirmLoadTemplate extends FieldBase.BooleanProperty {

	public IsConfirmLoadTemplate() {
	}

	public IsConfirmLoadTemplate(boolean value) {
		super(value);
	}

}
