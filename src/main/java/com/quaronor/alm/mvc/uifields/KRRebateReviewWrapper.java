/*
 * Object property pairing one rebate category record with a quarter configuration; the
 * source-taking constructor forwards its argument to FieldBase.ObjectProperty, and the two values
 * are then filled through the setters.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

public class KRRebateReviewWrapper extends FieldBase.ObjectProperty {
	
	/**
	 * Package-private, so other classes in this package can read or replace it directly without
	 * going through the accessors.
	 */
	KeyRetailRebateCategory keyRetailRebateDetails;
	private IBAQuarterConf ibaQuarterConf;
	
	
	public KRRebateReviewWrapper() {
		super();
	}
	
	public KRRebateReviewWrapper(Object source) {
		super(source);
	}
	
	public KeyRetailRebateCategory getKeyRetailRebateDetails() {
		return keyRetailRebateDetails;
	}
	public void setKeyRetailRebateDetails(
			KeyRetailRebateCategory keyRetailRebateDetails) {
		this.keyRetailRebateDetails = keyRetailRebateDetails;
	}

	public IBAQuarterConf getIbaQuarterConf() {
		return ibaQuarterConf;
	}

	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}
	

}
