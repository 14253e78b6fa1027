/*
 * Object property for supplier rebate data: a quarter configuration, rebate categories, supplier
 * rebate rows, a page count and a final-payment field. Only the implicit default constructor
 * exists, so all five values start null and are set individually; getters return the references
 * exactly as stored.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.KRFinalPayment;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.KeyRetailSupplierRebate;

import java.util.List;

public class KRSupplierPublishedRatingsWrapper extends FieldBase.ObjectProperty {
	
	private IBAQuarterConf ibaQuarterConf;
	private List<KeyRetailRebateCategory> keyRetailRebateCategoryList;
	private List<KeyRetailSupplierRebate> keyRetailRebateList;
	/**
	 * The page count is held as a KRPageRows integer property, so callers read the number through
	 * that object; null here means no count has been set.
	 */
	private KRPageRows totalNoOfPages;
	private KRFinalPayment krFinalPayment;
	
	
	public KRFinalPayment getKrFinalPayment() {
		return krFinalPayment;
	}

	public void setKrFinalPayment(KRFinalPayment krFinalPayment) {
		this.krFinalPayment = krFinalPayment;
	}

	public KRPageRows getTotalNoOfPages() {
		return totalNoOfPages;
	}
	
	public void setTotalNoOfPages(KRPageRows totalNoOfPages) {
		this.totalNoOfPages = totalNoOfPages;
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

	public List<KeyRetailSupplierRebate> getKeyRetailRebateList() {
		return keyRetailRebateList;
	}

	public void setKeyRetailRebateList(
			List<KeyRetailSupplierRebate> keyRetailRebateList) {
		this.keyRetailRebateList = keyRetailRebateList;
	}

}
