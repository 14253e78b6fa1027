/*
 * Object field holding one quarter configuration, a rating map and three payment fields, each
 * behind plain accessors. Its one piece of logic, canDisputeAccept, reads the dispute end date
 * from the stored quarter configuration and compares it with the current time. For that reason
 * setIbaQuarterConf must run before that call.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.TotalFocusPayment;
import com.quaronor.model.field.TotalSpotLightPayment;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class IBAStoreRatingsWrapper extends FieldBase.ObjectProperty {
	private IBAQuarterConf ibaQuarterConf;
	private Map vIBARewRating;
	private TotalFocusPayment totalFocusPayment;
	private TotalSpotLightPayment totalSpotLightPayment;
	private FinalPayment finalPayment;

	public IBAStoreRatingsWrapper() {
	}

	public IBAStoreRatingsWrapper(Object value) {
		super(value);
	}

	public IBAQuarterConf getIbaQuarterConf() {
		return this.ibaQuarterConf;
	}

	public void setIbaQuarterConf(IBAQuarterConf ibaQuarterConf) {
		this.ibaQuarterConf = ibaQuarterConf;
	}

	public Map getVIBARewRating() {
		return this.vIBARewRating;
	}

	public void setVIBARewRating(Map storeRating) {
		vIBARewRating = storeRating;
	}

	public TotalFocusPayment getTotalFocusPayment() {
		return totalFocusPayment;
	}

	public void setTotalFocusPayment(TotalFocusPayment totalFocusPayment) {
		this.totalFocusPayment = totalFocusPayment;
	}

	public TotalSpotLightPayment getTotalSpotLightPayment() {
		return totalSpotLightPayment;
	}

	public void setTotalSpotLightPayment(
			TotalSpotLightPayment totalSpotLightPayment) {
		this.totalSpotLightPayment = totalSpotLightPayment;
	}

	public FinalPayment getFinalPayment() {
		return finalPayment;
	}

	public void setFinalPayment(FinalPayment finalPayment) {
		this.finalPayment = finalPayment;
	}
	
	/**
	 * Returns true when no dispute end date is set; otherwise it returns true only while that date
	 * is strictly later than now. For example, an end date one hour ahead gives true, while one an
	 * hour past, or equal to the current millisecond, gives false. A null quarter configuration
	 * throws NullPointerException.
	 */
	public boolean canDisputeAccept() {
		boolean returnVal = false;
	
		Calendar today = Calendar.getInstance();
		today.setTime(new Date());

		Calendar disputeEnd = Calendar.getInstance();
		if (getIbaQuarterConf().iqrDisputeEndDate.internalValue() != null) {
			disputeEnd.setTime(getIbaQuarterConf().iqrDisputeEndDate.internalValue());
			returnVal = disputeEnd.after(today);
		} else {
			returnVal = true;
		}
		return returnVal;
	}	
}
