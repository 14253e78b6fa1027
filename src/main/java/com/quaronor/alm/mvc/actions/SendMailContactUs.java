/*
 * Sends a contact-us mail to the site's customer service address. Before sending, it checks the
 * submitted captcha answer against the Captcha stored in the HTTP session under "simpleCaptcha".
 * The company name and recipient come from the request through SiteContextManager. The captcha
 * result goes to the mail service as a flag together with the form fields. On a failed result the
 * messages are kept and the contact page is shown again; otherwise the confirmation page is shown.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.MailService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Answer;
import com.quaronor.model.field.CaptchaFlag;
import com.quaronor.model.field.Comments;
import com.quaronor.model.field.Company;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EnableInvoices;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.StateId;
import com.quaronor.service.ServiceResult;

import javax.servlet.http.HttpSession;

import nl.captcha.Captcha;

/**
 * Action to send email to customer service. Forwards to <code>Contact Us Confirmation</code> page.
 */
public class SendMailContactUs extends HttpActionBase
{
	public Name name;
	public Company company;
	public Email email;
	public Phone phone;
	public Comments comments;
	public EnableInvoices enableInvoices;
	public CustomerId customerId;
	public StateId stateId;
	public Answer captchaAnswer;
	public CaptchaFlag captchaFlag;

	public ActionTarget perform() throws MetException
	{

		MailService mailService = new MailService();

		String recipientEmail = SiteContextManager.getCustomerServiceEmailAddress(this.request);
		String siteCompanyName = SiteContextManager.getCompanyName(this.request);
		
		// getSession(true) creates a session if none exists, and a new session has no captcha
		// attribute, so capObj is null.
		HttpSession session = this.request.getSession(true);
		Captcha capObj = (Captcha) session.getAttribute("simpleCaptcha");
		// The flag stays set unless the captcha answer is correct
		CaptchaFlag capFlagObj = new CaptchaFlag(true);
		
		// The null checks run before isCorrect, so a missing answer or a missing session captcha
		// counts as a failed check instead of throwing.
		if(captchaAnswer != null && capObj != null && capObj.isCorrect(captchaAnswer.internalValue())){				
			capFlagObj.setValue(false);
		}
		
		ServiceResult serviceResult = mailService.sendMailContactUs(siteCompanyName, recipientEmail, name, company, email, phone,
                                                                comments, enableInvoices, customerId, stateId, captchaAnswer, capFlagObj);

		// On failure the service messages are copied into this.messages so the contact page can
		// show them.
		if (!serviceResult.isOk())
		{
			this.messages = serviceResult.getMessagesAsArray();
			return SiteContextManager.getIndexPageTarget(request, "contact");
		}
		else
		{
			return SiteContextManager.getIndexPageTarget(request, "confirmation");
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
