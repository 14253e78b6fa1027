/*
 * Object field subclass of FieldBase.ObjectProperty with no members of its own.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class AdCatalog extends FieldBase.ObjectProperty {

	public AdCatalog() {
	}

	public AdCatalog(Object value) {
		super(value);
	}

}
