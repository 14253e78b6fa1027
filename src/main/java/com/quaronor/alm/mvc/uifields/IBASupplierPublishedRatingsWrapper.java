/*
 * Object field bundling a quarter configuration, a rewards category collection, a supplier rating
 * map, two payment fields and a page count field. Each is exposed by plain accessors that hold the
 * given reference and return null before being set.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Collection;
import java.util.Map;

public class IBASupplierPublishedRatingsWrapper extends FieldBase.ObjectProperty {

	private IBAQuarterConf ibaQuarterConf;
	private Collection ibaRewardsCategoryList;
	private Map vIBASupplierRating;
	private FinalPayment finalPayment;
	/**
	 * A second FinalPayment kept apart from finalPayment; because both share a type, passing one
	 * to the other's setter is not caught by the compiler.
	 */
	private FinalPayment finalPaymentInclGST;
	/**
	 * Typed as PageRows from this package, though named as a page total; reached only through
	 * getTotalNoOfPages and setTotalNoOfPages.
	 */
	private PageRows totalNoOfPages;
	
	public IBASupplierPublishedRatingsWrapper() {
	}

	public IBASupplierPublishedRatingsWrapper(Object value) {
		super(value);
	}

	public IBAQuarterConf getIbaQuarterConf() {
		return this.ibaQuarterConf;
	}
	
	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}
	
	public Map getVIBASupplierRating() {
		return vIBASupplierRating;
	}

	public void setVIBASupplierRating(Map supplierRating) {
		this.vIBASupplierRating = supplierRating;
	}

	public Collection getIbaRewardsCategoryList() {
		return ibaRewardsCategoryList;
	}

	public void setIbaRewardsCategoryList(Collection ibaRewardsCategoryList) {
		this.ibaRewardsCategoryList = ibaRewardsCategoryList;
	}

	public FinalPayment getFinalPayment() {
		return finalPayment;
	}

	public void setFinalPayment(FinalPayment finalPayment) {
		this.finalPayment = finalPayment;
	}
	
	public FinalPayment getFinalPaymentInclGST() {
		return finalPaymentInclGST;
	}

	public void setFinalPaymentInclGST(FinalPayment finalPaymentInclGST) {
		this.finalPaymentInclGST = finalPaymentInclGST;
	}

	public PageRows getTotalNoOfPages() {
		return totalNoOfPages;
	}

	public void setTotalNoOfPages(PageRows totalNoOfPages) {
		this.totalNoOfPages = totalNoOfPages;
	}
	
}
