/*
 * Sends a more-info request mail built from the submitted contact fields to the site's customer
 * service address. The company name and recipient are taken from the request through
 * SiteContextManager. Unlike the contact-us action, there is no captcha step. On a failed result
 * the messages are kept and the benefits more-info page is shown again; on success the benefits
 * confirmation page is shown.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.MailService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Comments;
import com.quaronor.model.field.Company;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.StateId;
import com.quaronor.service.ServiceResult;

/**
 * Action to send email to customer service. Forwards to <code>More Info Confirmation</code> page.
 */
public class SendMailMoreInfo extends HttpActionBase
{
	public Name name;
	public Company company;
	public Email email;
	public Phone phone;
	public Comments comments;
	public CustomerId customerId;
	public StateId stateId;

	public ActionTarget perform() throws MetException
	{

		MailService mailService = new MailService();

		// The recipient and company name both depend on the site resolved from this request.
		String recipientEmail = SiteContextManager.getCustomerServiceEmailAddress(this.request);
		String siteCompanyName = SiteContextManager.getCompanyName(this.request);
		
		
		ServiceResult serviceResult = mailService.sendMailMoreInfo(siteCompanyName, recipientEmail, name, company, email, phone,
                                                                comments, customerId, stateId);

		// Both targets use the benefits section and differ only in the page segment.
		if (!serviceResult.isOk())
		{
			this.messages = serviceResult.getMessagesAsArray();
			return SiteContextManager.getIndexPageTarget(request, "benefits", "moreinfo");
		}
		else
		{
			return SiteContextManager.getIndexPageTarget(request, "benefits", "confirmation");
		}
	}

	/**
	 * Specifies whether or not a valid security context is required to perform the action.
	 */
    @Override
	public boolean requiresAuthentication()
	{
		return (false);
	}
}
