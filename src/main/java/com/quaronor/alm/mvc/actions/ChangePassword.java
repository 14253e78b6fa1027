package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.Password;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

/**
 * This controller is called on receipt of a change customer password event.
 * The <code>validate</code> method checks the incoming fields
 * prior to the perform method being invoked.
 */
public class ChangePassword
extends ActionBase
{
	public CustomerWrapper customerWrapper;
	public Password password;
	public NewPassword newPassword;
	public ConfirmedPassword confirmedPassword;

	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	@Override
	public ActionTarget perform()
	throws MetException
	{
	  	CustomerService service = new CustomerService();
	  	// validate only checks presence and format, and all three password values are passed to
	  	// updateCustomerPassword.
	  	ServiceResult result = service.updateCustomerPassword((Customer)this.customerWrapper.getValue(),this.password,this.newPassword,this.confirmedPassword);

	  	if(result.isInError())
	  	{
	  		this.messages = result.getMessagesAsArray();
	  		// On error the service messages are kept and the customer profile page is shown.
	  		return getFailTarget();
	  	}


		return getSuccessTarget();
	}


	/**
	 * Protected, so a subclass can route success and failure to other pages.
	 */
	protected ActionTarget getSuccessTarget()
	{
		return Targets.PASSWORD_CONFIRMATION;	
	}


	protected ActionTarget getFailTarget()
	{
		return Targets.CUSTOMER_PROFILE;
	}


	/**
	 * The method prepares a <code>Message</code> object
	 * if any of the mandatory fields are missing or a password is invalid.
	 * @return Message - The validation message, or null if valid
	 */

	@Override
	public Message[] validate()
	throws MetException
	{
		// Checks stop at the first failure, so at most one message is returned. Missing fields are
		// reported before format problems.
		Class[] missingFields = FieldUtility.determineMissingFields
		(new FieldBase[] {this.password,this.newPassword,this.confirmedPassword});

		//If fields not populated - prepare mandatory field message.
		if(missingFields != null)
		{
			return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD,null,missingFields)};
		}

		//current password must be at most 10 characters; new passwords are 1-10 of a-z, A-Z, 0-9, -, _, ?, / and .
		if(FieldUtility.isStringFieldPopulated(this.password))
		{
			
			// The current password only has a length limit and no character rule. For example,
			// "abc def" passes here, while an 11-character value fails.
			if(this.password.internalValue().length()>10)
				{
					return new Message[] {new MessageBase(MessageCodes.PASSWORD_INVALID,null,Password.class)};
				}					
			
		}
		if (FieldUtility.isStringFieldPopulated(this.newPassword))
		{
			
			
			// For example, "new_pw.1" passes, while "my pass" (space) or "abcdefghijk" (11
			// characters) fails.
			boolean findFlag = FieldUtility.isValid( newPassword.internalValue(), "^[a-zA-Z0-9-_?/.]{1,10}$" ) ;
	  		if ( !findFlag )
	  		{
            	return new Message[] {new MessageBase(MessageCodes.PASSWORD_INVALID,null,NewPassword.class)};
	  		}
					
			
		}
		if (FieldUtility.isStringFieldPopulated(this.confirmedPassword))
		{
						
			// The same pattern is applied to the confirmed password.
			boolean findFlag = FieldUtility.isValid(confirmedPassword.internalValue(), "^[a-zA-Z0-9-_?/.]{1,10}$" );
	  		if ( !findFlag )
	  		{
            	return new Message[] {new MessageBase(MessageCodes.PASSWORD_INVALID,null,ConfirmedPassword.class)};
	  		}			
			
		}
		return null;
	}

}
