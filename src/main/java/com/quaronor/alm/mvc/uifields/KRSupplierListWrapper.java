/*
 * Object property holding a supplier flag and a raw list of child suppliers; the flag defaults to
 * false and the list to null until their setters run.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

import java.util.List;

public class KRSupplierListWrapper extends FieldBase.ObjectProperty {
	
	private boolean ibaSupplier;
	private List childSuppliersList;
	
	public KRSupplierListWrapper() {
		super();
	}
	
	public KRSupplierListWrapper(Object source) {
		super(source);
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
