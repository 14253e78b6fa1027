/*
 * Looks up a supplier by state and supplier id, always under pillar ALM. It copies the supplier's
 * name, contacts, address, phone, email and registered flag into the public fields for the
 * SUPPLIER_REGISTER form, and also wraps the supplier in a CustomerWrapper held in a
 * package-private field. validate checks that supplier id and state are filled in and that such a
 * supplier exists. It returns a single message on the first failure, or null when the input is
 * valid.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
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
import com.quaronor.model.field.IsRegisteredFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Supplier;

public class SupplierPopulate extends ActionBase {

	public PillarId pillarId;
	public StateId stateId;
	public SupplierId supplierId;
	public SupplierRepId supplierRepId;

	public ContactName2 contact2;
	public ContactName1 contact1;
	public Name name;
	public Street street;
	public Suburb suburb;
	public Postcode postcode;
	public Phone phone;
	public IsRegisteredFlag supplierFlag;
	public Email email;

	/**
	 * One SupplierService per action instance, shared by perform and validate.
	 */
	SupplierService service = new SupplierService();

	CustomerWrapper customer;

	Supplier suppDetails = null;

	public ActionTarget perform() throws MetException {

		try {
			// Any pillarId bound from the request is overwritten with ALM before the lookup.
			pillarId = new PillarId("ALM");
			suppDetails = service.findSupplier(pillarId, stateId, supplierId);
			// If findSupplier returns null, the first field read here throws, and the error is
			// reported as a MetException.
			name = suppDetails.supplierName;
			contact1 = suppDetails.contactName1;
			contact2 = suppDetails.contactName2;
			phone = suppDetails.phone;
			// The supplier's address field feeds the street field.
			street = suppDetails.address;
			suburb = suppDetails.suburb;
			postcode = suppDetails.postcode;
			email = suppDetails.email;
			supplierFlag = suppDetails.registeredFlag;

			customer = new CustomerWrapper(suppDetails);

		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to insert Supplier !", e);
		}

		return Targets.SUPPLIER_REGISTER;
	}

	private int getMinimumPasswordLength() {
		return Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH);
	}

	public Message[] validate() throws MetException {
		try {

			SupplierRepService supprepService = new SupplierRepService();
			Supplier supplier = null;
			PillarId pillarId = new PillarId("ALM");

			// Checks stop at the first failure, so at most one message comes back, and supplier id
			// is checked before state.
			if (!FieldUtility.isStringFieldPopulated(supplierId)) {
				return new Message[] { new MessageBase(MessageCodes.MANDATORY_FIELD, null, SupplierId.class) };
			}

			if (!FieldUtility.isEnumeratedFieldPopulated(stateId)) {
				return new Message[] { new MessageBase(MessageCodes.MANDATORY_FIELD, null, StateId.class) };
			}

			if (stateId != null && supplierId != null && pillarId != null) {
				supplier = service.findSupplier(pillarId, stateId, supplierId);
			}

			// Returning null tells the caller there are no validation errors.
			if (supplier != null) {
				return null;
			} else {
				return new Message[] { new MessageBase(MessageCodes.INVALID_SUPPLIER, null, SupplierId.class) };
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
