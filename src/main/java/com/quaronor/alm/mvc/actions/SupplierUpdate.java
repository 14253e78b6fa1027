/*
 * Updates an existing supplier's contact details and viewing options from the submitted fields. It
 * then copies the same phone and email onto the supplier's head-office representative. perform
 * looks the supplier up by pillar, state and supplier id, overwrites the editable fields, saves it
 * and puts a wrapper of the saved object in supplier for the detail page. validate checks the
 * phone and email fields and reports only the first failing check.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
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
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.UserLevel;
import com.quaronor.model.field.ViewNoClaimBonusFlag;
import com.quaronor.model.field.ViewStockFlag;
import com.quaronor.model.field.ViewStockPct;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

public class SupplierUpdate extends ActionBase
{
   /**
    * Set by perform to a wrapper of the saved supplier, so the detail target shows the updated
    * values.
    */
   public SupplierWrapper supplier;
   public PillarId pillarId;
   public StateId stateId;
   public SupplierId supplierId;
   public SupplierRepId supplierRepId;
   public ContactName1 contact1;
   public ContactName2 contact2;
   public Phone phone;
   public Email email;
   public ViewStockFlag viewStockFlag;
   public ViewStockPct viewStockPct;
   public UserLevel userLevel;
   public ViewNoClaimBonusFlag viewNoClaimBonusFlag;
   @Override
   public ActionTarget perform() throws MetException
   {
      try
      {
         SupplierService service = new SupplierService();
         // The supplier is located by the three key fields, and any exception from here to the end
         // of the try is rethrown as MetException.
         Supplier supp = service
               .findSupplier(pillarId, stateId, supplierId);
         supp.supplierName = supp.supplierName;
         supp.contactName1 = contact1;
         supp.contactName2 = contact2;
         supp.address = supp.address;
         supp.suburb = supp.suburb;
         supp.postcode = supp.postcode;
         supp.phone = phone;
         supp.email = email;
         supp.password = supp.password;
         // A flag that was not submitted is saved as an explicit false rather than left null.
         if (viewStockFlag == null)
            supp.viewStockFlag = new ViewStockFlag(false);
         else
            supp.viewStockFlag = viewStockFlag;
         supp.viewStockPct = viewStockPct;
         supp.userLevel = userLevel;
         if (viewNoClaimBonusFlag == null)
            supp.viewNoClaimBonusFlag = new ViewNoClaimBonusFlag(false);
         else
            supp.viewNoClaimBonusFlag = viewNoClaimBonusFlag;

         // The supplier is saved before the representative step, and the wrapper is built from
         // this saved object.
         service.updateSupplier(supp);
         supplier = new SupplierWrapper(supp);
         
         SupplierRepService repService = new SupplierRepService();
         // The head-office representative id is the supplier id with "001" appended, so supplier
         // id S12 gives representative id S12001.
         supplierRepId = new SupplierRepId(supplierId.internalValue() + "001");
         SupplierRep supplierRep = repService.findSupplierRep(pillarId, stateId, supplierRepId);
         // When no representative is found, nothing further is changed and the supplier update
         // alone stands.
         if (supplierRep != null && supplierRep.getSupplierRepKey().supplierRepId.internalValue().endsWith("001"))
         {

            
            // The key fields are set to the same values that were used for the lookup.
            supplierRep.getSupplierRepKey().pillarId = pillarId;
            supplierRep.getSupplierRepKey().stateId = stateId;
            supplierRep.getSupplierRepKey().supplierRepId = supplierRepId;
            supplierRep.supplierId = supplierId;
            supplierRep.supplierRepName = supplierRep.supplierRepName;
            // Only the contact number and email are taken from the form, and the representative is
            // marked as head office.
            supplierRep.contactNumber = phone;
            supplierRep.email = email;
                       
            supplierRep.headOfficeFlag = new HeadOfficeFlag(true);
            repService.updateSupplierRep(supplierRep);
            
         } 
         
      }
      catch (Exception e)
      {
         e.printStackTrace();
         throw new MetException("Failed to insert Supplier !", e);
      }
      // Reached only when neither update threw.
      return Targets.SUPPLIER_DETAIL;
   }

   @Override
   public Message[] validate() throws MetException
   {
      // The checks run in the order phone, email format, email presence, and only the first
      // failure is returned as a single message.
      if (!FieldUtility.isValidPhoneNumber(phone, false))
      {
         return new Message[]
         { new MessageBase(MessageCodes.INVALID_PHONE, null, Phone.class) };
      }

      if (!FieldUtility.isValidEmail(email, false))
      {
         return new Message[]
         { new MessageBase(MessageCodes.INVALID_EMAIL, null, Email.class) };
      }

      // Presence is checked after format, so a populated but malformed email reports
      // INVALID_EMAIL, not MANDATORY_FIELD.
      if (!FieldUtility.isFieldPopulated(email))
      {
         return new Message[]
         { new MessageBase(MessageCodes.MANDATORY_FIELD, null, Email.class) };
      }

      // null means no validation messages.
      return null;
   }

   @Override
   public boolean requiresAuthentication()
   {
      return false;
   }

}
