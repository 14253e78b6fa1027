/*
 * Object property grouping a raw collection of review details, a store identifier field and one
 * promotion view record; all three start null, and each setter stores its argument unchanged.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.VMIPPromotion;

import java.util.Collection;

public class MIPReviewDetailsWrapper extends FieldBase.ObjectProperty{
	private Collection reviewDetailsList;
	private MIPStoreId mipStoreId;
	/**
	 * Package-private, so same-package code can bypass the accessors.
	 */
	VMIPPromotion vmipPromotion;
	
	public Collection getReviewDetailsList() {
		return reviewDetailsList;
	}

	public void setReviewDetailsList(Collection reviewDetailsList) {
		this.reviewDetailsList = reviewDetailsList;
	}

	public MIPStoreId getMipStoreId() {
		return mipStoreId;
	}

	public void setMipStoreId(MIPStoreId mipStoreId) {
		this.mipStoreId = mipStoreId;
	}

	public VMIPPromotion getVmipPromotion() {
		return vmipPromotion;
	}

	public void setVmipPromotion(VMIPPromotion vmipPromotion) {
		this.vmipPromotion = vmipPromotion;
	}

}
