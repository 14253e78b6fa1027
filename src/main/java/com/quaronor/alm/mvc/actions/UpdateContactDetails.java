/*
 * Saves a customer's email, fax and EmailAR through CustomerService. On success the returned
 * object replaces the customer profile and control goes to the confirmation target. On failure the
 * service messages are shown and the profile page target is returned. validate returns one message
 * for the first invalid field.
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
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.Fax;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class UpdateContactDetails extends ActionBase {
    public CustomerWrapper customer;
    public CustomerProfileWrapper customerProfile;
    public Email email;
    public EmailAR emailAR;
    public Fax fax;
    
    public ActionTarget perform() throws MetException {
        CustomerService cs = new CustomerService();
        // The final argument is false here, whereas UpdateContactDetailsWeb passes true.
        ServiceResult serviceResult = cs.updateContactDetails((Customer)customer.getValue(), email, fax, emailAR, false);
        
        if( serviceResult.isOk() ) {
            customerProfile.setValue(serviceResult.getObject());
            return Targets.PROFILE_CONFIRMATION;
        }
        else {
            messages = serviceResult.getMessagesAsArray();
            return Targets.CUSTOMER_PROFILE;
        }
    }
    
    /**
     * Returns on the first failing check, so at most one message is reported; null means every
     * check passed.
     */
    public Message[] validate() throws MetException {
        if(!FieldUtility.isValidEmail(email, true)) {
            return new Message[] { new MessageBase(MessageCodes.INVALID_EMAIL, null, Email.class) };
        }
        // EmailAR is checked only when the customer key's stateId is not "9"; for state "9" any
        // EmailAR value passes this step.
        if(!((((Customer)customer.getValue()).getCustomerKey().stateId).internalValue().equals("9"))) {
            if(!FieldUtility.isValidEmail(emailAR, true)) {
                return new Message[] { new MessageBase(MessageCodes.INVALID_EMAIL, null, EmailAR.class) };
            }
        }
        
        // The fax check passes false where the email checks pass true.
        if(!FieldUtility.isValidPhoneNumber(fax, false)) {
            return new Message[] { new MessageBase(MessageCodes.INVALID_FAX, null, Fax.class) };
        }
        
        return null;
    }
    
}
