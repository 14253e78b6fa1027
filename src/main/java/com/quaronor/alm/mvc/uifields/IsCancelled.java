/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsCancelled extends FieldBase.BooleanProperty {

	public IsCancelled() {
	}

	public IsCancelled(boolean value) {
		super(value);
	}

}
