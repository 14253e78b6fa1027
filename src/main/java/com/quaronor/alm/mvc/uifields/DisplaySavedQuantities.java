/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members; the value constructor takes
 * a primitive boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class DisplaySavedQuantities extends FieldBase.BooleanProperty {

	public DisplaySavedQuantities() {
	}

	public DisplaySavedQuantities(boolean value) {
		super(value);
	}

}
