/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members; the value constructor takes
 * a primitive boolean.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsOrderDetailFormView extends FieldBase.BooleanProperty {

	public IsOrderDetailFormView() {
	}

	public IsOrderDetailFormView(boolean value) {
		super(value);
	}

}
