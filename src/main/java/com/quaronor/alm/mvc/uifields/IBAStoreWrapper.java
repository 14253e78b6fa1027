/*
 * Object field carrying a store collection, a rewards profile, a collection of quarter ratings and
 * a supplier map. Each is behind accessors that store and return the reference unchanged, and each
 * is null until set.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.Collection;
import java.util.Map;

public class IBAStoreWrapper extends FieldBase.ObjectProperty {
	
	private Collection storeList;
	private VIBAStoreRewardsProfile vIBAStoreRewardsProfile;
	private Collection storeQuarterRatingList;
	private Map vIBAStoreSuppliers;

	public IBAStoreWrapper() {
	}

	public IBAStoreWrapper(Object value) {
		super(value);
	}

	public Collection getStoreList() {
		return storeList;
	}
	
	public void setStoreList(Collection storeList) {
		this.storeList = storeList;
	}
	
	/**
	 * The accessor names drop the leading v of the field name.
	 */
	public VIBAStoreRewardsProfile getIBAStoreRewardsProfile() {
		return vIBAStoreRewardsProfile;
	}
	
	public void setIBAStoreRewardsProfile(VIBAStoreRewardsProfile vIBAStoreRewardsProfile) {
		this.vIBAStoreRewardsProfile = vIBAStoreRewardsProfile;
	}

	/**
	 * The display-rating accessors read and write storeQuarterRatingList, so the property name
	 * callers use differs from the field it reaches.
	 */
	public Collection getDisplayRating() {
		return storeQuarterRatingList;
	}

	public void setDisplayRating(Collection storeRating) {
		this.storeQuarterRatingList = storeRating;
	}

	public Map getVIBAStoreSuppliers() {
		return vIBAStoreSuppliers;
	}

	public void setVIBAStoreSuppliers(Map storeSuppliers) {
		this.vIBAStoreSuppliers = storeSuppliers;
	}
}
