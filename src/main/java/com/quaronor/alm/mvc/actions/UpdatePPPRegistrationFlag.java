/*
 * Records a customer's agreement choice for PPP registration through CustomerService. On an error
 * result, the service messages are copied into the action's messages and the registration page
 * target is returned. Otherwise, the returned object replaces the customer profile value and the
 * confirmation target is returned.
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
import com.quaronor.model.field.Agree;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class UpdatePPPRegistrationFlag extends ActionBase {
    public CustomerWrapper customer;
    public CustomerProfileWrapper customerProfile;
    public Agree agree;

    public ActionTarget perform() throws MetException {
        CustomerService customerService = new CustomerService();
        ServiceResult serviceResult = customerService.updateCustomerPPPRegistrationDetails((Customer)customer.getValue(), agree);
        if (serviceResult.isInError()) {
            messages = serviceResult.getMessagesAsArray();
            return getFailTarget();
        } else {
            // The profile wrapper is updated only on success, so a failed update leaves the
            // profile it held before.
            customerProfile.setValue(serviceResult.getObject());
        }
        return getSuccessTarget();
    }

    protected ActionTarget getSuccessTarget() {
        return Targets.PPP_REGISTRATION_CONFIRM;
    }

    protected ActionTarget getFailTarget() {
        return Targets.PPP_REGISTRATION;
    }

    public Message[] validate() throws MetException {
        // Only the presence of the agree field is checked, not its value. A null return means the
        // form passed validation.
        if (!FieldUtility.isFieldPopulated(agree)){
            return new Message[]{ new MessageBase(MessageCodes.AGREE, null, Agree.class) };
        }
        return null;
    }
}
