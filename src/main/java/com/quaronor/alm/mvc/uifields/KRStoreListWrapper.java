/*
 * Object property bundling a quarter configuration with a list of store views and a list of
 * brands; only the default constructor exists, so every value starts null and is filled through
 * the setters, which store the given references as is.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailBrand;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.List;

public class KRStoreListWrapper extends FieldBase.ObjectProperty {
	
	private IBAQuarterConf ibaQuarterConf;
	private List<VKeyRetailStore> keyRetailStoreList;
	/**
	 * Package-private, unlike the other two fields, so same-package code can reach it without the
	 * accessors.
	 */
	List<KeyRetailBrand> keyRetailBrandlist;
	
	
	public IBAQuarterConf getIbaQuarterConf() {
		return ibaQuarterConf;
	}
	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}
	public List<VKeyRetailStore> getKeyRetailStoreList() {
		return keyRetailStoreList;
	}
	public void setKeyRetailStoreList(List<VKeyRetailStore> keyRetailStoreList) {
		this.keyRetailStoreList = keyRetailStoreList;
	}
	public List<KeyRetailBrand> getKeyRetailBrandlist() {
		return keyRetailBrandlist;
	}
	public void setKeyRetailBrandlist(List<KeyRetailBrand> keyRetailBrandlist) {
		this.keyRetailBrandlist = keyRetailBrandlist;
	}

	
}
