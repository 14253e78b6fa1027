/*
 * Object property carrying a rewards-profile view plus previous-quarter, current-quarter and store
 * collections. The lists and the collection use raw types, so the element type is not fixed here
 * and readers must cast what they take out.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.Collection;
import java.util.List;

public class KRStoreWrapper extends FieldBase.ObjectProperty{
	
	/**
	 * The setter assigns this field without this. because its parameter is spelled
	 * iBAStoreRewardsProfile, a different identifier from the field name.
	 */
	private VIBAStoreRewardsProfile IBAStoreRewardsProfile;
	private List prevQuarterList;
	private List currentQuarterList;
	private Collection storeList;
	
	public KRStoreWrapper() {
		super();
	}
	
	public KRStoreWrapper(Object source) {
		super(source);
	}
	
	public VIBAStoreRewardsProfile getIBAStoreRewardsProfile() {
		return IBAStoreRewardsProfile;
	}

	public void setIBAStoreRewardsProfile(
			VIBAStoreRewardsProfile iBAStoreRewardsProfile) {
		IBAStoreRewardsProfile = iBAStoreRewardsProfile;
	}

	public List getPrevQuarterList() {
		return prevQuarterList;
	}

	public void setPrevQuarterList(List prevQuarterList) {
		this.prevQuarterList = prevQuarterList;
	}

	public Collection getStoreList() {
		return storeList;
	}

	public void setStoreList(Collection storeList) {
		this.storeList = storeList;
	}

	public List getCurrentQuarterList() {
		return currentQuarterList;
	}

	public void setCurrentQuarterList(List currentQuarterList) {
		this.currentQuarterList = currentQuarterList;
	}


}
