/*
 * Applies a customer's pending email and password changes and checks password formats before they
 * reach the service. The framework fills the public fields, validate screens the three password
 * inputs, and perform sends the flagged updates through CustomerService, email first and then
 * password. On any service error the result's messages are copied into the inherited messages
 * field and the profile-update target is returned; otherwise the main frame is shown.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailRequiresUpdate;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PasswordRequiresUpdate;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class LoginProfileUpdate extends ActionBase {
    public CustomerWrapper customer;
    public CustomerProfileWrapper customerProfile;
    public Email email;
    public Password password;
    public NewPassword newPassword;
    public ConfirmedPassword confirmedPassword;
    
    public PasswordRequiresUpdate passwordRequiresUpdate;
    public EmailRequiresUpdate emailRequiresUpdate;
    
    public ActionTarget perform() throws MetException {

        CustomerService service = new CustomerService();
        ServiceResult result = null;

        // Email goes first, and if it fails the password step is never attempted.
        if (emailRequiresUpdate.internalValue()) {
            result = service.updateCustomerEmail((Customer) customer.getValue(), email);
            
            if (result.isInError()) {
                messages = result.getMessagesAsArray();
                return getFailTarget();
            }
            // The service result's object replaces the profile wrapper's value, and the flag is
            // cleared so it no longer asks for an email update once that update has succeeded,
            // even if the password step below then fails.
            customerProfile.setValue(result.getObject());
            emailRequiresUpdate.internalValue(false);
        }

        if (passwordRequiresUpdate.internalValue()) {
            result = service.updateCustomerPassword((Customer) customer.getValue(), password, newPassword, confirmedPassword);
            
            if (result.isInError()) {         
                messages = result.getMessagesAsArray();
                return getFailTarget();
            }
        }
        return getSuccessTarget();
    }       

    protected ActionTarget getSuccessTarget() {
        return Targets.MAIN_FRAME;
    }

    protected ActionTarget getFailTarget() {
        return Targets.LOGIN_PROFILE_UPDATE;
    }

    public Message[] validate() throws MetException {
    	boolean findFlag;
        try{
            // The current password gets only a length check, not the pattern check: an
            // 11-character value returns PASSWORD_INVALID tied to the Password field.
            if (FieldUtility.isStringFieldPopulated(password)) {
            	if (password.internalValue().length() > 10) {
            		return new Message[] { new MessageBase(MessageCodes.PASSWORD_INVALID, null, Password.class)};
            	}
            }
            // Example: "ab_1?" matches, while "ab 1" fails on the space and any 11-character
            // string fails the length bound.
            if (FieldUtility.isStringFieldPopulated(newPassword)) {
            	
        		  	// Letters, digits and ?-_/. only, 1 to 10 characters
        		  	findFlag = FieldUtility.isValid(newPassword.internalValue(), "^[a-zA-Z0-9-_?/.]{1,10}$");
        	    	
        	    	if(!findFlag) {
        	    		return new Message[] { new MessageBase(MessageCodes.PASSWORD_INVALID, null, NewPassword.class)};
        	    	}

            	
            	}
            	// The first failing check returns a single message, and null means no messages,
            	// which is also what comes back when the confirmed password is empty.
            	if (FieldUtility.isStringFieldPopulated(confirmedPassword)) {   
            		
            		findFlag = FieldUtility.isValid(confirmedPassword.internalValue(), "^[a-zA-Z0-9-_?/.]{1,10}$");
                	
                	if(!findFlag) {
                		return new Message[] { new MessageBase(MessageCodes.PASSWORD_INVALID, null, ConfirmedPassword.class)};
                	}
                	else {
                		return null;
                	}
            	} else {
            		return null;
            	}
            } catch (Exception e) {
            	return null;
            }
        }
}
