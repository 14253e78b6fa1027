/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class DisplayCustomerSoh extends FieldBase.BooleanProperty {

	public DisplayCustomerSoh() {
	}

	public DisplayCustomerSoh(boolean value) {
		super(value);
	}

}
