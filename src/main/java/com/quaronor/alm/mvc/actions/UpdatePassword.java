/*
 * Changes a supplier rep's password by passing the current, new and confirmation values to
 * SupplierRepService, which decides whether the change is accepted. validate first requires all
 * three password fields to be present. perform then returns the rep home target on success or the
 * update password page on failure.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepService;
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
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;

public class UpdatePassword extends ActionBase {
    public SupplierRepWrapper supplierRep;
    public Password password;
    public NewPassword newPassword;
    public ConfirmedPassword confirmedPassword;

    public ActionTarget perform() throws MetException {
        try {
            SupplierRepService supplierRepService = new SupplierRepService();
            ServiceResult serviceResult = supplierRepService.updateSupplierRepPassword((SupplierRep)supplierRep.getValue(), password, newPassword, confirmedPassword);
            if (serviceResult.isInError()) {
                messages = serviceResult.getMessagesAsArray();
                return getFailTarget();
            }
        } catch (Exception e) {
            return getFailTarget();
        }
        return getSuccessTarget();
    }

    protected ActionTarget getSuccessTarget() {
        return Targets.SUPPLIER_REP_HOME;
    }
    
    protected ActionTarget getFailTarget() {
        return Targets.UPDATE_PASSWORD;
    }

    public Message[] validate() throws MetException {
        // determineMissingFields gives the classes of the unpopulated fields, or null when all
        // three are present. That array is attached to a single mandatory-field message.
        Class[] missingFields = FieldUtility.determineMissingFields(new FieldBase[]{ password, newPassword, confirmedPassword });
        if (missingFields != null) {
            return new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, missingFields)};
        }
        return null;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
