/*
 * Prepares the edit form for one supplier. It loads the supplier by pillar, state and supplier id
 * and copies its name, contacts, phone, address and email into the individual public field
 * objects. It then adds wrappers for sales and for the state stock percentage, and routes to
 * SUPPLIER_UPDATE. The copied values overwrite whatever the request bound into those fields.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.StateWrapper;
import com.quaronor.alm.mvc.uifields.SupplierSalesWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ContactName1;
import com.quaronor.model.field.ContactName2;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierSales;

public class SupplierEdit extends ActionBase
{
   public SupplierWrapper supplier;
   public SupplierSalesWrapper supplierSales;
   public StateWrapper stateWrapper;
   /**
    * Holds the loaded record itself, alongside the wrapped copy kept in supplier.
    */
   public Supplier supp;
   
   public PillarId pillarId;
   public StateId stateId;
   public SupplierId supplierId;
   public Name name;
   public ContactName2 contact2;
   public ContactName1 contact1;
   public Street street;
   public Suburb suburb;
   public Postcode postcode;
   public Phone phone;
   public Email email;
   
   public ActionTarget perform() throws MetException
   {
      try
      {
         SupplierService supplierService = new SupplierService();
         supp = supplierService.viewSupplier(pillarId, stateId, supplierId);
         name = supp.supplierName;
         contact1 = supp.contactName1;
         contact2 = supp.contactName2;
         phone = supp.phone;
         // The supplier's address value fills the street field.
         street = supp.address;
         suburb = supp.suburb;
         // stateId is replaced with the state id from the loaded supplier's key, so the form shows
         // the stored state.
         stateId = supp.getSupplierKey().stateId;
         postcode = supp.postcode;
         email = supp.email;

         // Sales use the loaded supplier's key. If viewSupplier returned null, the field copies
         // above have already thrown and this is never reached.
         SupplierSales suppSales = supplierService.findSupplierSales(supp.getSupplierKey().pillarId,
        		                                                     supp.getSupplierKey().stateId,
        		                                                     supp.getSupplierKey().supplierId);
         supplierSales = new SupplierSalesWrapper(suppSales);
         // The state record is looked up by the internal value of the state id alone.
         State state = supplierService.findStateStockPct(supp.getSupplierKey().stateId.internalValue());
         stateWrapper = new StateWrapper(state);
         // The supplier wrapper is set only after all lookups succeed; otherwise it keeps its
         // bound value.
         supplier = new SupplierWrapper(supp);
      }
      catch(Exception e)
      {
      	
      }
   	
   	// The update target is returned whether or not the loading completed.
   	return Targets.SUPPLIER_UPDATE;
   }
	
   public boolean requiresAuthentication()
   {
      return false;
   }
}
