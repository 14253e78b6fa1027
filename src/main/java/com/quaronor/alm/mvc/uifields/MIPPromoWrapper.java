/*
 * Object property carrying a collection of latest promotions, a customer flag and one store
 * record; the flag defaults to false and the others stay null until set.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.MIPStore;

import java.util.Collection;

public class MIPPromoWrapper extends FieldBase.ObjectProperty {
	
	private Collection latestPromoList;
	private boolean isMIPCustomer;
	private MIPStore mipStore;
	
	public MIPPromoWrapper() {
		super();
	}
	
	public MIPPromoWrapper(Object source) {

		super(source);
	}
	
	public Collection getLatestPromoList() {
		return latestPromoList;
	}
	public void setLatestPromoList(Collection latestPromoList) {
		this.latestPromoList = latestPromoList;
	}
	/**
	 * The accessor pair isMIPCustomer/setMIPCustomer names the bean property MIPCustomer, not
	 * isMIPCustomer.
	 */
	public boolean isMIPCustomer() {
		return isMIPCustomer;
	}
	public void setMIPCustomer(boolean isMIPCustomer) {
		this.isMIPCustomer = isMIPCustomer;
	}
	public MIPStore getMipStore() {
		return mipStore;
	}
	public void setMipStore(MIPStore mipStore) {
		this.mipStore = mipStore;
	}

}
