/*
 * Object field that also records a supplier flag and a list of child suppliers; the flag is false
 * until set.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

import java.util.List;

public class IBASupplierListWrapper extends FieldBase.ObjectProperty {
	
	private boolean ibaSupplier;
	/**
	 * Raw List, so element types are unchecked; it stays null until setChildSuppliersList runs.
	 */
	private List childSuppliersList;

	public IBASupplierListWrapper() {
	}

	public IBASupplierListWrapper(Object value) {
		super(value);
	}

	public boolean isIbaSupplier() {
		return ibaSupplier;
	}
	public void setIbaSupplier(boolean ibaSupplier) {
		this.ibaSupplier = ibaSupplier;
	}
	public List getChildSuppliersList() {
		return childSuppliersList;
	}
	public void setChildSuppliersList(List childSuppliersList) {
		this.childSuppliersList = childSuppliersList;
	}
}
