/*
 * Integer field subclass of FieldBase.IntegerProperty; the value constructor takes a primitive
 * int.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IBAPageNumber extends FieldBase.IntegerProperty{

	public IBAPageNumber() {
	}

	public IBAPageNumber(int value) {
		super(value);
	}

}
