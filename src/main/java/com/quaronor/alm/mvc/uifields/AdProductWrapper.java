/*
 * Object field subclass of FieldBase.ObjectProperty; both constructors only defer to the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class AdProductWrapper extends FieldBase.ObjectProperty {

	public AdProductWrapper() {
	}

	public AdProductWrapper(Object value) {
		super(value);
	}

}
