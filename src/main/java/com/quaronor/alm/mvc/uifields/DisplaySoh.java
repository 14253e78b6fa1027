/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class DisplaySoh extends FieldBase.BooleanProperty {

	public DisplaySoh() {
	}

	public DisplaySoh(boolean value) {
		super(value);
	}

}
