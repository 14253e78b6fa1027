/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class CustomersWrapper extends FieldBase.ObjectProperty {

	public CustomersWrapper() {
	}

	public CustomersWrapper(Object value) {
		super(value);
	}

}
