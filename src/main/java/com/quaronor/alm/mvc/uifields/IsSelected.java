/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsSelected extends FieldBase.BooleanProperty {

	public IsSelected() {
	}

	public IsSelected(boolean value) {
		super(value);
	}

}
