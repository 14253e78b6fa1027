/*
 * Object property carrying one list of quarter configurations; the list stays null until
 * setPrevPaymentQuarters is called, and the getter hands back that same instance.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.util.List;

public class KRPaymentQuarterWrapper extends FieldBase.ObjectProperty {
	
	private List<IBAQuarterConf> prevPaymentQuarters;

	public List<IBAQuarterConf> getPrevPaymentQuarters() {
		return prevPaymentQuarters;
	}

	public void setPrevPaymentQuarters(List<IBAQuarterConf> prevPaymentQuarters) {
		this.prevPaymentQuarters = prevPaymentQuarters;
	}

}
