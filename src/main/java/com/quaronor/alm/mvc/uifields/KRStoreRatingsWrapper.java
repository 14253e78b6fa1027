/*
 * Object property that gathers, for one store, a quarter configuration, a list of rebate
 * categories, promo-audit and score field values, a store identifier and a final-payment field.
 * The no-argument constructor leaves all six values null; the source-taking one forwards its
 * argument to FieldBase.ObjectProperty without touching these fields, so callers populate them
 * through the setters afterwards. Getters return the stored references with no copying.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.KRFinalPayment;
import com.quaronor.model.field.KRPromoAudit;
import com.quaronor.model.field.KRPromoAuditScore;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

import java.util.List;

public class KRStoreRatingsWrapper extends FieldBase.ObjectProperty {
	
	private IBAQuarterConf ibaQuarterConf;
	private List<KeyRetailRebateCategory> keyRetailRebateCategoryList;
	private KRPromoAudit krPromoAudit;
	private KRPromoAuditScore krPromoAuditScore;
	/**
	 * Accessed like the other fields, though its accessors sit above the constructors; null until
	 * setIbsStoreId is called.
	 */
	private StoreId ibsStoreId;
	private KRFinalPayment krFinalPayment;

	
	public StoreId getIbsStoreId() {
		return ibsStoreId;
	}

	public void setIbsStoreId(StoreId ibsStoreId) {
		this.ibsStoreId = ibsStoreId;
	}

	public KRStoreRatingsWrapper() {
		super();
	}
	
	/**
	 * Passes source only to the superclass; none of the six fields here is derived from it.
	 */
	public KRStoreRatingsWrapper(Object source) {
		super(source);
	}
	
	public IBAQuarterConf getIbaQuarterConf() {
		return ibaQuarterConf;
	}

	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}

	public List<KeyRetailRebateCategory> getKeyRetailRebateCategoryList() {
		return keyRetailRebateCategoryList;
	}

	public void setKeyRetailRebateCategoryList(
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList) {
		this.keyRetailRebateCategoryList = keyRetailRebateCategoryList;
	}

	public KRPromoAudit getKrPromoAudit() {
		return krPromoAudit;
	}

	public void setKrPromoAudit(KRPromoAudit krPromoAudit) {
		this.krPromoAudit = krPromoAudit;
	}

	public KRPromoAuditScore getKrPromoAuditScore() {
		return krPromoAuditScore;
	}

	public void setKrPromoAuditScore(KRPromoAuditScore krPromoAuditScore) {
		this.krPromoAuditScore = krPromoAuditScore;
	}

	public KRFinalPayment getKrFinalPayment() {
		return krFinalPayment;
	}

	public void setKrFinalPayment(KRFinalPayment krFinalPayment) {
		this.krFinalPayment = krFinalPayment;
	}
	
	
	
	

}
