/*
 * Object field that also carries a current quarter configuration and a collection of published
 * quarters. Plain accessors set and read each one, storing and returning the given reference.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Collection;

public class IBAQuarters extends FieldBase.ObjectProperty {
	private IBAQuarterConf ibaCurrentQuarter;
	/**
	 * Raw Collection, so element types are not checked and callers must cast each element; it is
	 * null until set.
	 */
	private Collection ibaPublishedQuartersList;
	
	public IBAQuarters() {
	}

	public IBAQuarters(Object value) {
		super(value);
	}
	
	public IBAQuarterConf getIbaCurrentQuarter() {
		return ibaCurrentQuarter;
	}
	public void setIbaCurrentQuarter(IBAQuarterConf ibaCurrentQuarter) {
		this.ibaCurrentQuarter = ibaCurrentQuarter;
	}
	public Collection getIbaPublishedQuartersList() {
		return ibaPublishedQuartersList;
	}
	public void setIbaPublishedQuartersList(Collection ibaPublishedQuartersList) {
		this.ibaPublishedQuartersList = ibaPublishedQuartersList;
	}
}
