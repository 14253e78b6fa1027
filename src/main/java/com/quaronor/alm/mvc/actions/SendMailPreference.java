/*
 * Sends a change-of-preference mail for the customer held in the session wrapper, after stamping
 * the chosen invoice zip flag onto that customer, then routes to the profile confirmation page.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.MailService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.InvoiceFileZipFlag;
import com.quaronor.model.segment.db.Customer;

public class SendMailPreference extends ActionBase {

	public CustomerWrapper customerWrapper;
	public InvoiceFileZipFlag invoiceFileZipFlag;

    public ActionTarget perform() throws MetException {
		
		// An unpopulated flag is replaced by a new one set to false, so the mail service gets a
		// concrete value rather than an empty field.
		if (!FieldUtility.isFieldPopulated(invoiceFileZipFlag)) {
			invoiceFileZipFlag = new InvoiceFileZipFlag ();
			invoiceFileZipFlag.internalValue(false);
		}
		MailService mailService =
			new MailService();
		Customer customer = (Customer)customerWrapper.getValue();
		customer.invoiceFileZipFlag = invoiceFileZipFlag;
		mailService.sendMailChangePreference(customer);
		return Targets.PROFILE_CONFIRMATION;
	}
}
