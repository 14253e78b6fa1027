/*
 * Updates a supplier representative's record when a head-office representative submits the edit.
 * perform checks that the logged-in rep is head office and finds the target rep within that rep's
 * own supplier. It then builds a fresh SupplierRep from the submitted fields, keeping the stored
 * supplier id and password, and saves it. When the rep id ends in "001", it also copies the
 * submitted phone and email onto the owning Supplier. validate checks name, phone, email and
 * threshold in that order and returns only the first failing message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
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

import java.util.Vector;

public class SupplierRepUpdate extends ActionBase {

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

	/**
	 * perform casts this wrapper's value to SupplierRep and uses its supplierId to scope the
	 * lookup of the rep being edited.
	 */
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	public ActionTarget perform() throws MetException {

		try
		{
			SupplierRepService service = new SupplierRepService();
			// Only a head-office rep may edit reps; anyone else gets MvcSecurityException before
			// any lookup or write.
			boolean isHOSupplierRep = service
					.isHOSupplierRep(suppRepLoggedInWrapper);
			if (!isHOSupplierRep) {
				throw new MvcSecurityException("Unauthorized access");
			}
			
			// The lookup is restricted to the logged-in rep's supplier, so a rep id that belongs
			// to another supplier returns null and is rejected just below.
			SupplierRep existingRep = service.findSupplierRepForSupplier(pillarId, stateId,supplierRepId,
					((SupplierRep) suppRepLoggedInWrapper.getValue()).supplierId);
			if (existingRep == null) {
				throw new MvcSecurityException("Unauthorized access");
			}

			// The record is rebuilt from the submitted fields, but supplierId and password come
			// from the stored rep, so this form can neither move a rep to another supplier nor
			// change its password.
			SupplierRep supplierRep = new SupplierRep(pillarId, stateId, supplierRepId);
			supplierRep.supplierId = existingRep.supplierId;
			supplierRep.supplierRepName = name;
			supplierRep.contactNumber = phone;
			supplierRep.password = existingRep.password;
			supplierRep.approvalThreshold = approvalThreshold;
			// A missing flag is stored as false rather than null; the same applies to the claim
			// approval and head-office flags.
			if (supplierRepApprovalFlag != null)
				supplierRep.approvalFlag = supplierRepApprovalFlag;
			else
				supplierRep.approvalFlag = new SupplierRepApprovalFlag(false);
			if (supplierClaimApprovalFlag != null)
				supplierRep.claimApprovalFlag = supplierClaimApprovalFlag;
			else
				supplierRep.claimApprovalFlag = new SupplierClaimApprovalFlag(false);
			supplierRep.email = email;
			if (headOfficeFlag != null)
				supplierRep.headOfficeFlag = headOfficeFlag;
			else
				supplierRep.headOfficeFlag=new HeadOfficeFlag(false);
			service.updateSupplierRep(supplierRep);
			// The rep is saved first; the supplier update follows, so if it fails the rep change
			// is already written and a MetException is thrown.
			if(supplierRepId.internalValue().endsWith("001"))
			{
				SupplierService suppService= new SupplierService();
				Supplier supp=suppService.findSupplier(pillarId, stateId, existingRep.supplierId);
				supp.phone=phone;
				supp.email=email;
				supp.password=supp.password;
				suppService.updateSupplier(supp);
			}
		}
		catch (MvcSecurityException e) {
			throw new MvcSecurityException(e);	
    	}catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to insert Supplier Rep!", e);
		}
		// Reached only when every write succeeded.
		return Targets.SUPPLIER_REP_LIST_ACTION;

	}
	
	public Message[] validate()throws MetException {
		try {
			Vector<Message> messages = new Vector<Message>();
			// An unpopulated name gives MANDATORY_FIELD; otherwise the pattern allows 1 to 50
			// letters, apostrophes, backticks, hyphens or whitespace, so "O'Brien-Smith" passes
			// and "J2" gives NAME_INVALID.
			if (!FieldUtility
					.isStringFieldPopulated(name)){
				return new Message[] { new MessageBase(                                       
							MessageCodes.MANDATORY_FIELD, null, Name.class) }; 
			} else{
				boolean findFlag = FieldUtility.isValid(name.internalValue(),
						"^[a-zA-Z'`\\-\\s]{1,50}$");
				if (!findFlag)
					return new Message[] { new MessageBase(                                       
								MessageCodes.NAME_INVALID, null, Name.class) }; 
			}
			if (name != null) {
				if (name.internalValue().length() > 50)
					return new Message[] { new MessageBase(                                       
								MessageCodes.MANDATORY_FIELD, null, Name.class) }; 
								
			}
			if (!FieldUtility.isValidPhoneNumber(phone,true))
				return new Message[] { new MessageBase(                                       
							MessageCodes.INVALID_PHONE, null, Phone.class) }; 
			
			if (!FieldUtility.isValidEmail(email,true))
				return new Message[] { new MessageBase(                                       
							MessageCodes.INVALID_EMAIL, null, Email.class) }; 
			// The threshold must be present and lie between 0 and 100 inclusive: 100 passes, 101
			// gives MAX_VALUE and -1 gives ONLY_POSITIVE_VALUES.
			if (!FieldUtility.isFieldPopulated(approvalThreshold)) {
				return new Message[] { new MessageBase(                                       
							MessageCodes.MANDATORY_FIELD, null, ApprovalThreshold.class) }; 
			} else {
				if (approvalThreshold.internalValue() < 0) {
					return new Message [] { new MessageBase(							 
					   					MessageCodes.ONLY_POSITIVE_VALUES, null, ApprovalThreshold.class ) };
					}
					else if(approvalThreshold.internalValue() > 100){
						return new Message [] { new MessageBase(                              
				   					MessageCodes.MAX_VALUE, null, ApprovalThreshold.class ) };
					}
			}
		}catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * Reports false; the head-office check inside perform is what restricts access.
	 */
	public boolean requiresAuthentication() {
		return false;
	}
}
