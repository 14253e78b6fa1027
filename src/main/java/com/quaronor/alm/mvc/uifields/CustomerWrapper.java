/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class CustomerWrapper extends FieldBase.ObjectProperty {

	public CustomerWrapper() {
	}

	public CustomerWrapper(Object value) {
		super(value);
	}

}
