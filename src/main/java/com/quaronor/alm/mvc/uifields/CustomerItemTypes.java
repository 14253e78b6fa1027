/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class CustomerItemTypes extends FieldBase.ObjectProperty {

	public CustomerItemTypes() {
	}

	public CustomerItemTypes(Object value) {
		super(value);
	}

}
