/*
 * Object field subclass of FieldBase.ObjectProperty adding nothing; constructors only call the
 * superclass.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class BonusesWrapper extends FieldBase.ObjectProperty {

	public BonusesWrapper() {
	}

	public BonusesWrapper(Object value) {
		super(value);
	}

}
