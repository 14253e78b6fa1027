/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class CachedRepCatalog extends FieldBase.ObjectProperty {

	public CachedRepCatalog() {
	}

	public CachedRepCatalog(Object value) {
		super(value);
	}

}
