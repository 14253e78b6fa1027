/*
 * Boolean field subclass of FieldBase.BooleanProperty; the value constructor takes a primitive
 * boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsAddProduct extends FieldBase.BooleanProperty {

	public IsAddProduct() {
	}

	public IsAddProduct(boolean value) {
		super(value);
	}

}
