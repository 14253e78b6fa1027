/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class BranchIdsWrapper extends FieldBase.ObjectProperty {

	public BranchIdsWrapper() {
	}

	public BranchIdsWrapper(Object value) {
		super(value);
	}

}
