/*
 * Object field subclass of FieldBase.ObjectProperty with no members; the value constructor passes
 * its argument upward.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

public class HostFileQueueNameWrapper extends FieldBase.ObjectProperty {

	public HostFileQueueNameWrapper() {
	}

	public HostFileQueueNameWrapper(Object value) {
		super(value);
	}

}
