/*
 * Saves a customer's email and fax through CustomerService, passing null for EmailAR and true as
 * the last flag. Both outcomes return the PROFILE_UPDATE target. The page tells them apart by any
 * service messages and by saveSuccess, which starts false and becomes true only when the service
 * reports success.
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
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.Save;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class UpdateContactDetailsWeb extends ActionBase {
    public CustomerWrapper customer;
    public CustomerProfileWrapper customerProfile;
    public Email email;
    public Fax fax;
    public Save saveSuccess;
    
    public UpdateContactDetailsWeb(){
    	// Defaults to false so that a failed save leaves the flag unset for the page.
    	saveSuccess = new Save(false);
    }
    public ActionTarget perform() throws MetException {
        CustomerService cs = new CustomerService();
        ServiceResult serviceResult = cs.updateContactDetails((Customer)customer.getValue(), email, fax, null, true);
        
        if( serviceResult.isOk() ) {
            customerProfile.setValue(serviceResult.getObject());
            // A new Save object is assigned rather than the existing one being changed.
            saveSuccess = new Save(true);
            return Targets.PROFILE_UPDATE;
        }
        else {
            messages = serviceResult.getMessagesAsArray();
            return Targets.PROFILE_UPDATE;
        }
    }
    
    /**
     * Unlike UpdateContactDetails, EmailAR is not checked, matching the null passed for it in
     * perform. Returns the first failure or null.
     */
    public Message[] validate() throws MetException {
        if(!FieldUtility.isValidEmail(email, true)) {
            return new Message[] { new MessageBase(MessageCodes.INVALID_EMAIL, null, Email.class) };
        }
        
        if(!FieldUtility.isValidPhoneNumber(fax, false)) {
            return new Message[] { new MessageBase(MessageCodes.INVALID_FAX, null, Fax.class) };
        }
        
        return null;
    }
    
}
