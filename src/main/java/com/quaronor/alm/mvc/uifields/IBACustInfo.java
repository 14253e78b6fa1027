/*
 * Object field subclass of FieldBase.ObjectProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IBACustInfo extends FieldBase.ObjectProperty {

	public IBACustInfo() {
	}

	public IBACustInfo(Object value) {
		super(value);
	}

}
