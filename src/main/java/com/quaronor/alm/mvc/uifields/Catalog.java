/*
 * Object field subclass of FieldBase.ObjectProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class Catalog extends FieldBase.ObjectProperty {

	public Catalog() {
	}

	public Catalog(Object value) {
		super(value);
	}

}
