/*
 * Has the fields of MIPPromoWrapper plus a second raw collection for previous promotions next to
 * the latest ones; both constructors only delegate to FieldBase.ObjectProperty.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.MIPStore;

import java.util.Collection;

public class MIPReviewWrapper extends FieldBase.ObjectProperty {
	
	private Collection latestPromoList;
	private Collection prevPromoList;
	/**
	 * Defaults to false; its accessors isMIPCustomer and setMIPCustomer expose it under the bean
	 * property name MIPCustomer.
	 */
	private boolean isMIPCustomer;
	private MIPStore mipStore;
	
	public MIPReviewWrapper() {
		super();
	}
	
	public MIPReviewWrapper(Object source) {

		super(source);
	}
	
	public Collection getLatestPromoList() {
		return latestPromoList;
	}
	public void setLatestPromoList(Collection latestPromoList) {
		this.latestPromoList = latestPromoList;
	}
	public Collection getPrevPromoList() {
		return prevPromoList;
	}
	public void setPrevPromoList(Collection prevPromoList) {
		this.prevPromoList = prevPromoList;
	}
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
