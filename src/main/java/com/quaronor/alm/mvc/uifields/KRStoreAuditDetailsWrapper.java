/*
 * Holds the same four values as KRAuditDetailsWrapper (quarter configuration, store view, category
 * list and audit record) as a distinct object-property type; accessors store and return references
 * unchanged, and every value is null until set.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.List;

public class KRStoreAuditDetailsWrapper extends FieldBase.ObjectProperty{
	
	private IBAQuarterConf ibaQuarterConf;
    private VKeyRetailStore keyRetailStore;
    private List<KeyRetailCatagory> keyRetailCatList;
	/**
	 * Named like its type KeyRetailAudit; inside setKeyRetailAudit, the bare name on the left of
	 * the assignment resolves to this field.
	 */
	private KeyRetailAudit KeyRetailAudit;
	public IBAQuarterConf getIbaQuarterConf() {
		return ibaQuarterConf;
	}
	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}
	public VKeyRetailStore getKeyRetailStore() {
		return keyRetailStore;
	}
	public void setKeyRetailStore(VKeyRetailStore keyRetailStore) {
		this.keyRetailStore = keyRetailStore;
	}
	public List<KeyRetailCatagory> getKeyRetailCatList() {
		return keyRetailCatList;
	}
	public void setKeyRetailCatList(List<KeyRetailCatagory> keyRetailCatList) {
		this.keyRetailCatList = keyRetailCatList;
	}
	public KeyRetailAudit getKeyRetailAudit() {
		return KeyRetailAudit;
	}
	public void setKeyRetailAudit(KeyRetailAudit keyRetailAudit) {
		KeyRetailAudit = keyRetailAudit;
	}
    

}
