/*
 * Object field holding a quarter configuration, a supplier rating map, a rewards category
 * collection and a save flag, read and written through plain accessors.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Collection;
import java.util.Map;

public class IBASupplierWrapper extends FieldBase.ObjectProperty {

	private IBAQuarterConf ibaQuarterConf;
	private Map vIBASupplierRating;
	private Collection ibaRewardsCategoryList;
	/**
	 * Primitive flag, so it starts false and can never be null, unlike the reference fields beside
	 * it.
	 */
	private boolean save;
	
	
	public IBASupplierWrapper() {
	}

	public IBASupplierWrapper(Object value) {
		super(value);
	}

	public IBAQuarterConf getIbaQuarterConf() {
		return this.ibaQuarterConf;
	}
	
	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}
	
	public Map getVIBASupplierRating() {
		return vIBASupplierRating;
	}

	public boolean isSave() {
		return save;
	}

	public void setSave(boolean save) {
		this.save = save;
	}

	/**
	 * Setter for vIBASupplierRating, placed apart from its getter; it stores the given map under
	 * the parameter name supplierRating.
	 */
	public void setVIBASupplierRating(Map supplierRating) {
		this.vIBASupplierRating = supplierRating;
	}

	public Collection getIbaRewardsCategoryList() {
		return ibaRewardsCategoryList;
	}

	public void setIbaRewardsCategoryList(Collection ibaRewardsCategoryList) {
		this.ibaRewardsCategoryList = ibaRewardsCategoryList;
	}

}
