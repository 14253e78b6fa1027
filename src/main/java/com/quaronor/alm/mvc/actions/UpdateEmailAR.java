/*
 * Saves only the customer's EmailAR address through CustomerService.updateEmailAR. On success
 * perform replaces the customer profile with the returned object and sets saveSuccess to true; on
 * failure it copies the service messages. Both outcomes return EMAILAR_UPDATE, so the page relies
 * on saveSuccess and the messages to report the result. validate returns INVALID_EMAIL for a bad
 * address.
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
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.SaveEmailAR;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class UpdateEmailAR extends ActionBase {
	    public CustomerWrapper customer;
	    public CustomerProfileWrapper customerProfile;
	    public EmailAR emailAR;
	    public SaveEmailAR saveSuccess;
	    
	    public UpdateEmailAR(){
	    	// Starts false, so the page shows success only when perform's service call reports OK.
	    	saveSuccess = new SaveEmailAR(false);
	    }
	    public ActionTarget perform() throws MetException {
	        CustomerService cs = new CustomerService();
	        ServiceResult serviceResult = cs.updateEmailAR((Customer)customer.getValue(), emailAR, true);
	        
	        if( serviceResult.isOk() ) {
	            customerProfile.setValue(serviceResult.getObject());
	            saveSuccess = new SaveEmailAR(true);
	            return Targets.EMAILAR_UPDATE;
	        }
	        else {
	            messages = serviceResult.getMessagesAsArray();
	            return Targets.EMAILAR_UPDATE;
	        }
	    }
	    
	    public Message[] validate() throws MetException {
	        // Uses the same true flag as the email checks in the contact-detail actions; null
	        // means the address is valid.
	        if(!FieldUtility.isValidEmail(emailAR, true)) {
	            return new Message[] { new MessageBase(MessageCodes.INVALID_EMAIL, null, EmailAR.class) };
	        }
	        
	        return null;
	    }
	    
	}
