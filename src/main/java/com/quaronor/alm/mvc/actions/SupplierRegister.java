/*
 * Registers an existing supplier and its head-office representative. perform loads the supplier by
 * pillar, state and supplier id, overwrites contact and viewing settings from the form, marks it
 * registered and saves it. It then finds or creates the representative whose id is the supplier id
 * plus "001", and saves that too. validate refuses a supplier already marked registered, then
 * checks email and phone in turn. When no supplier is found, perform saves nothing but still
 * returns the supplier detail target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.ContactName1;
import com.quaronor.model.field.ContactName2;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.HeadOfficeFlag;
import com.quaronor.model.field.IsRegisteredFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepApprovalFlag;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.UserLevel;
import com.quaronor.model.field.ViewNoClaimBonusFlag;
import com.quaronor.model.field.ViewStockFlag;
import com.quaronor.model.field.ViewStockPct;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

import java.util.List;

public class SupplierRegister extends ActionBase {
	public SupplierWrapper supplier;
	public PillarId pillarId;
	public StateId stateId;
	public SupplierId supplierId;
	public SupplierRepId supplierRepId;
	public Name name;
	public ContactName2 contact2;
	public ContactName1 contact1;
	public Phone phone;
	public Email email;

	public ViewStockFlag viewStockFlag;
	public ViewStockPct viewStockPct;
	public UserLevel userLevel;
	public ViewNoClaimBonusFlag viewNoClaimBonusFlag;
	/**
	 * One service instance shared by perform and validate.
	 */
	SupplierService service = new SupplierService();

    public ActionTarget perform() throws MetException {

		try {
			// Execute the supplier service
			Supplier supp = service.findSupplier(pillarId, stateId, supplierId);
			// Without a matching supplier the whole update is skipped.
			if (supp != null) {
				supp.getSupplierKey().pillarId = pillarId;
				supp.contactName2 = contact2;
				supp.contactName1 = contact1;
				supp.getSupplierKey().supplierId = supplierId;
				supp.supplierName =supp.supplierName;
				// The name field is taken from the stored supplier, not from the form.
				name = supp.supplierName;
				supp.phone = phone;
				supp.address = supp.address;
				supp.suburb = supp.suburb;
				supp.getSupplierKey().stateId = stateId;
				supp.postcode = supp.postcode;
				supp.email = email;
				//TODO : Generate the password automatically
				String defPasswd = "DEFAULT_PASSWORD_PLACEHOLDER";
				supp.password = new Password(defPasswd);
				//set it as registered
				supp.registeredFlag = new IsRegisteredFlag(true);
				//Force to false, if not set
                    //By default set View Live Stock = false
				if (viewStockFlag == null) {
					supp.viewStockFlag =new ViewStockFlag(false);
				} 
				else {
					supp.viewStockFlag = viewStockFlag;
				}
				supp.viewStockPct = viewStockPct;
				supp.userLevel = userLevel;
				if (viewNoClaimBonusFlag == null) {
					supp.viewNoClaimBonusFlag = new ViewNoClaimBonusFlag(false);
				}
				else {
					supp.viewNoClaimBonusFlag = viewNoClaimBonusFlag;
				}
				 

				service.updateSupplier(supp);
				
				supplier = new SupplierWrapper(supp);
				
				//Checking Supplier Rep
				SupplierRepService repService = new SupplierRepService();
				// the rep id is the supplier id with an "001" suffix
				supplierRepId = new SupplierRepId(supplierId.internalValue()+"001");
				SupplierRep supplierRep = repService.findSupplierRep(pillarId, stateId, supplierRepId);
				// A missing representative is added with its name taken from contact1, approval
				// false and head office true.
				if (supplierRep == null) {
					//Use for adding
					supplierRep = new SupplierRep(pillarId,stateId,supplierRepId);
					supplierRep.getSupplierRepKey().pillarId = pillarId;
					supplierRep.getSupplierRepKey().stateId = stateId;
					 
					supplierRep.getSupplierRepKey().supplierRepId = supplierRepId;
					supplierRep.supplierId = supplierId;
					supplierRep.supplierRepName = new Name(contact1.internalValue());
					supplierRep.contactNumber = phone;
					//TODO : Generate the password automatically
					supplierRep.password = new Password(defPasswd);
					supplierRep.approvalFlag = new SupplierRepApprovalFlag(false);
					supplierRep.email = email;
					supplierRep.headOfficeFlag = new HeadOfficeFlag(true);
					//Call the service
					repService.addSupplierRep(supplierRep);
				//Else do a modification / registration					
				} else {
					supplierRep.getSupplierRepKey().pillarId = pillarId;
					supplierRep.getSupplierRepKey().stateId = stateId;
					supplierRep.getSupplierRepKey().supplierRepId = supplierRepId;
					supplierRep.supplierId = supplierId;
					supplierRep.supplierRepName = supplierRep.supplierRepName;
					supplierRep.contactNumber = phone;
					//TODO : Generate the password automatically
					supplierRep.password = new Password(defPasswd);
					supplierRep.approvalFlag = new SupplierRepApprovalFlag(false);
					supplierRep.email = email;
					supplierRep.headOfficeFlag = new HeadOfficeFlag(true);
					//Call the service
					repService.updateSupplierRep(supplierRep);					
				}
			}
		} 
		catch( Exception e ) {
			// Any lookup or save failure is printed and wrapped in MetException.
			e.printStackTrace();
			// propagate a MetException
			throw new MetException("Failed to insert Supplier !", e);
		}

        return Targets.SUPPLIER_DETAIL;
	}

	private int getMinimumPasswordLength() {
		// Throws NumberFormatException if the configured value is not an integer.
		return Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH);
	}	

	public Message[] validate() throws MetException {

		try {
			SupplierRepService suppRepService = new SupplierRepService();
			List supplierList = service.findAllSuppliers();
			List repList = suppRepService.findAll();
			// Linear scan over every supplier, matching pillar, supplier and state ids with
			// equals; only a match already marked registered is rejected.
			for (int i = 0; i < supplierList.size(); i++) {
				if ((((Supplier)supplierList.get(i)).getSupplierKey().pillarId).equals(pillarId) && (((Supplier)supplierList.get(i)).getSupplierKey().supplierId).equals(supplierId) && (((Supplier)supplierList.get(i)).getSupplierKey().stateId).equals(stateId)) {
					Supplier supp = (Supplier)supplierList.get(i);
					if (supp.registeredFlag.internalValue()) {
						return new Message[] { new MessageBase(MessageCodes.REGISTERED_SUPPLIER, null, SupplierId.class) };
						
					}	
				}
			}
			// The checks run in order and return only the first failing message; email format is
			// checked before presence. null is returned when all pass.
			if (!FieldUtility.isValidEmail(email, false)){
				return new Message[] {new MessageBase(MessageCodes.INVALID_EMAIL, null, Email.class)};
			}
			else if (!FieldUtility.isFieldPopulated(email)){
				return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD, null, Email.class)};
			}
			else if (!FieldUtility.isValidPhoneNumber(phone, false))
				return new Message[] { new MessageBase(MessageCodes.INVALID_PHONE, null, Phone.class) };
			else 
				return null;
		} catch( Exception e ) {
			e.printStackTrace();
			// propagate a MetException
			throw new MetException("Failed to validate Supplier !", e);
		}
		
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}
	
}
