package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASurveyDetailWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.IBASurveyService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.model.field.IBASurveyUserPassword;
import com.quaronor.model.field.IBAUserConfirmedPassword;
import com.quaronor.model.field.IBAUserNewPassword;
import com.quaronor.service.ServiceResult;

import javax.servlet.http.HttpSession;

/**
 * This controller is called on receipt of a change Survey User Password event.
 * The <code>validate</code> method checks the mandatory fields
 * prior to the perform method being invoked.
 *
 */

public class ChangeSurveyUserPword
extends HttpActionBase
{

	public IBASurveyUserPassword ibaSurveyUserPassword;
	public IBAUserNewPassword ibaUserNewPassword;
	public IBAUserConfirmedPassword ibaUserConfirmedPassword;
	public IBASurveyDetailWrapper ibaSurveyDetailWrapper;


	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform()
		throws MetException
	{
		IBASurveyService ibaSurveyService = new IBASurveyService();
        
        try
        {
			// getSession(true) creates a session if none exists. If the ibaSurveyUserName
			// attribute is absent, a null user name is passed on.
			HttpSession session = this.request.getSession(true);
			String userNameSession = (String)session.getAttribute("ibaSurveyUserName");

	  	    ServiceResult result = ibaSurveyService.updateIBASurveyUserPassword(userNameSession,this.ibaSurveyUserPassword, this.ibaUserNewPassword, this.ibaUserConfirmedPassword);
	  	    // On failure the user stays on the change-password page with the service messages.
	  	    if(result.isInError())
			{
		  		this.messages = result.getMessagesAsArray();
		  		return Targets.IBASURVEY_CHANGE_PASSWORD;
			}
			else
			{
				// On success the survey links for this user are loaded so the RETRIEVE_IBA_SURVEY
				// page can use them.
				IBASurveyUserName ibaSurveyUserName = new IBASurveyUserName(userNameSession);

				//find details of link and stored procedure to be executed by up coming page.
				this.ibaSurveyDetailWrapper = new IBASurveyDetailWrapper(ibaSurveyService.getIBASurveyLinks(ibaSurveyUserName));
        		return Targets.RETRIEVE_IBA_SURVEY;

			}
        }
        catch(Exception e)
        {
	        e.printStackTrace();
			// Any failure, including one from getIBASurveyLinks, is wrapped in a MetException.
			throw new MetException("ChangeSurveyUserPword: ", e);
        }
	}


	/**
	 * The method prepares a <code>Message</code> object
	 * if any of the mandatory fields are missing.
	 * @return Message - The mandatory field missing message
	 */

	public Message[] validate()
		throws MetException
	{
        try
        {
			// Only presence is checked here, and no format rules are applied to survey passwords
			// in this action.
			Class[] missingFields = FieldUtility.determineMissingFields
			(new FieldBase[] {this.ibaSurveyUserPassword,this.ibaUserNewPassword,this.ibaUserConfirmedPassword});

			//If fields not populated - prepare missing mandatory field message.
			if(missingFields == null)
			{
				return null;
			}
            else
            {
			    return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD,null,missingFields)};
            }
		}
        catch(Exception e)
        {
	        // If the check itself throws, validate returns null and perform still runs.
	        e.printStackTrace();
	        return null;
        }


	}

	/**
	 * @see com.quaronor.core.mvc.ui.Action#requiresAuthentication()
	 */
	public boolean requiresAuthentication()
	{
		return false;
	}

}
