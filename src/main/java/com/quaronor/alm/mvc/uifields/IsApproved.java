/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsApproved extends FieldBase.BooleanProperty {

	public IsApproved() {
	}

	public IsApproved(boolean value) {
		super(value);
	}

}
