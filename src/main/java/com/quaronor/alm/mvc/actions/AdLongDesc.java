/*
 * Declares a page action that carries four advertising fields for an ad product's long description
 * and, when performed, only returns the ad long description target without reading or changing
 * them.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.advertising.AdLineNumber;
import com.quaronor.model.field.advertising.AdProductId;
import com.quaronor.model.field.advertising.AdProductLongDescription;
import com.quaronor.model.field.advertising.BookingId;

public class AdLongDesc extends ActionBase{

	public AdProductLongDescription adProductLongDescription;
	public BookingId adBookingId;
	public AdProductId adProductId;
	public AdLineNumber adLineNumber;
	
	/**
	 * Returning false reports that this action does not need a signed-in user.
	 */
	public boolean requiresAuthentication() {
		return false;
	}
	
	public ActionTarget perform() throws MetException {
		return Targets.AD_LONG_DESC;
	}

}
