/*
 * Boolean field subclass of FieldBase.BooleanProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class IsSearch extends FieldBase.BooleanProperty {

	public IsSearch() {
	}

	public IsSearch(boolean value) {
		super(value);
	}

}
