/*
 * Creates a new supplier representative from submitted form fields. validate checks the name,
 * phone, email and approval threshold in order and stops at the first failure, returning a single
 * message for it. perform reloads the supplier by its key and asks the rep service for the next
 * free rep id. It then builds the rep with a random temporary password and false defaults for
 * absent flags, saves it and mails the details. Every failure inside perform surfaces as a
 * MetException; success leads to the supplier-rep confirmation target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.MailService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.ApprovalThreshold;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.HeadOfficeFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierClaimApprovalFlag;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepApprovalFlag;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.RandomStringGenerator;

import java.util.Vector;

public class SupplierRepAdd extends ActionBase {

    /**
     * Its value is cast to Supplier, and only the key read from that object is used, to reload the
     * supplier record.
     */
    public SupplierWrapper supplier;
    public PillarId pillarId;
    public StateId stateId;
    public SupplierRepId supplierRepId;
    public SupplierId supplierId;
    public Name name;
    public Phone phone;
    public Password password;
    public SupplierRepApprovalFlag supplierRepApprovalFlag;
    public SupplierClaimApprovalFlag supplierClaimApprovalFlag;
    public ApprovalThreshold approvalThreshold;
    public Email email;
    public HeadOfficeFlag headOfficeFlag;

    public ActionTarget perform() throws MetException {

        try {
            SupplierRepService service = new SupplierRepService();
            SupplierService suppService = new SupplierService();
            Supplier supplierObj = (Supplier) supplier.getValue();
            // The mail below receives this reloaded object rather than the wrapper's value.
            supplierObj = suppService.findSupplier(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);

            // The new rep's id comes from this lookup, not from the supplierRepId field; pillar
            // and state are taken from the form fields.
            SupplierRepId nextAvailableRepId = service.findNextAvailableSupplierRepId(supplierObj);
            SupplierRep supplierRep = new SupplierRep(pillarId, stateId, nextAvailableRepId);
            supplierRep.supplierId = supplierId;
            supplierRep.supplierRepName = name;
            supplierRep.contactNumber = phone;
            supplierRep.approvalThreshold = approvalThreshold;
            // generating random password
            int minPasswordLength = 6;
            try {
                minPasswordLength = Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH);
            } catch (NumberFormatException nfe) {
                // use default minimum password length
            }
            String tempPassword = RandomStringGenerator.generateString(minPasswordLength); // create new temporary password with generator
            supplierRep.password.internalValue(tempPassword);    // set internal value of password to tempPassword

            // Each missing flag is stored as an explicit false rather than null, so an omitted
            // checkbox produces a rep without that approval.
            if (supplierRepApprovalFlag != null) {
                supplierRep.approvalFlag = supplierRepApprovalFlag;
            } else {
                supplierRep.approvalFlag = new SupplierRepApprovalFlag(false);
            }

            if (supplierClaimApprovalFlag != null) {
                supplierRep.claimApprovalFlag = supplierClaimApprovalFlag;
            } else {
                supplierRep.claimApprovalFlag = new SupplierClaimApprovalFlag(false);
            }

            supplierRep.email = email;

            if (headOfficeFlag != null) {
                supplierRep.headOfficeFlag = headOfficeFlag;
            } else {
                supplierRep.headOfficeFlag = new HeadOfficeFlag(false);
            }
            // The mail is sent only after this call returns; if the insert throws, no mail goes
            // out.
            service.addSupplierRep(supplierRep);

            MailService mailService = new MailService();
            mailService.sendSupplierRepDetails(supplierRep, supplierObj);

        } catch (Exception e) {
            // Any exception, including one from mail sending after the insert has returned, is
            // wrapped in MetException, so the confirmation target is returned only when both steps
            // finish.
            e.printStackTrace();
            throw new MetException("Failed to insert Supplier Rep!", e);
        }
        return Targets.SUPPLIER_REP_CONFIRM;
    }

    /**
     * Checks run in a fixed order, and only the first failing check's message is returned; null
     * means no message was produced.
     */
    public Message[] validate() throws MetException {

        try {

            Vector<MessageBase> messages = new Vector<MessageBase>();

            // Rep Name
            if (!FieldUtility.isStringFieldPopulated(name)) {
                return new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, Name.class)};
            }

            // A name longer than 50 characters is reported with the same MANDATORY_FIELD code as
            // an empty name.
            if ((name != null) && name.internalValue().length() > 50) {
                return new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, Name.class)};
            }
            // Contact Number

            if (!FieldUtility.isValidPhoneNumber(phone, true)) {
                return new Message[]{new MessageBase(MessageCodes.INVALID_PHONE, null, Phone.class)};
            }

            if (!FieldUtility.isValidEmail(email, true)) {
                return new Message[]{new MessageBase(MessageCodes.INVALID_EMAIL, null, Email.class)};
            }

            if (!FieldUtility.isFieldPopulated(approvalThreshold)) {
                return new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, ApprovalThreshold.class)};
            }

            // isFieldPopulated runs first, so the threshold is read only when populated; the
            // accepted range is 0 to 100 inclusive, so -1 gives ONLY_POSITIVE_VALUES, 101 gives
            // MAX_VALUE, and 0 or 100 pass.
            if (approvalThreshold.internalValue() < 0) {
                return new Message[]{new MessageBase(MessageCodes.ONLY_POSITIVE_VALUES, null, ApprovalThreshold.class)};
            }

            if (approvalThreshold.internalValue() > 100) {
                return new Message[]{new MessageBase(MessageCodes.MAX_VALUE, null, ApprovalThreshold.class)};
            }

        } catch (Exception e) {
            // An exception raised by any check ends validation with null, the same result as a
            // form that passes.
            return null;
        }

        return null;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
