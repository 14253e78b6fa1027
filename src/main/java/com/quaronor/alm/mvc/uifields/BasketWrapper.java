/*
 * Object field subclass of FieldBase.ObjectProperty; both constructors only defer to the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class BasketWrapper extends FieldBase.ObjectProperty {

	public BasketWrapper() {
	}

	public BasketWrapper(Object value) {
		super(value);
	}

}
