/*
 * Adds a link between a parent supplier and a child supplier within a state. validate() checks
 * that both ids are keys in the request-bound supplierNameMap. It also checks that no master
 * record for pillar ALM, that state, that parent and that child exists yet. perform() inserts the
 * record and reloads the linking list for the SUPPLIER_LINK_LIST target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SupplierMasterRecordsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierNameWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;

import java.util.HashMap;

public class SupplierLinkAdd extends ActionBase
{
   public PillarId pillarId;
   public StateId stateId;
   public SupplierId supplierId;
   public SupplierChildId supplierChildId;
   public SupplierMasterRecordsWrapper supplierLinking;
   public SupplierNameWrapper supplierNameMap;
    
   SupplierService service = new SupplierService();

   public ActionTarget perform() throws MetException
   {
      try
      {
         // The insert uses the bound pillarId, whereas validate checks for duplicates under
         // PillarId.ALM.
         service.insertSupplierMasterRecord(pillarId, stateId, supplierId, supplierChildId);
         supplierLinking = new SupplierMasterRecordsWrapper(service.findSupplierLinkingList());
      }
      catch(Exception e)
      {
         e.printStackTrace();
         throw new MetException("Failed to insert Supplier !", e);
      }
      return Targets.SUPPLIER_LINK_LIST;
   }
   
   public Message[] validate() throws MetException
   {
      try
      {
         // The map comes from the request-bound name wrapper, and only its keys are consulted.
         HashMap supplierList = (HashMap) supplierNameMap.getValue();
         // The parent is checked first, so when both ids are unknown only the SupplierId message
         // is returned.
         if (!supplierList.containsKey(supplierId))
         {
		    return new Message[] { new MessageBase(MessageCodes.INVALID_SUPPLIER, null, SupplierId.class) };
		 }
         else if(!supplierList.containsKey(new SupplierId(supplierChildId.internalValue())))
	     {
	    	 return new Message[] { new MessageBase(MessageCodes.INVALID_SUPPLIER, null, SupplierChildId.class) };
	     }
         
         // A null lookup means no such link exists, so validation passes with no messages. An
         // existing record gives ALREADY_EXISTS on the child field.
         if (service.findSupplierMasterRecord(PillarId.ALM, stateId, supplierId, supplierChildId) == null)
            return null;
         else
         {
	    	return new Message[] { new MessageBase(MessageCodes.ALREADY_EXISTS, null, SupplierChildId.class) };	
         }
      }
      catch(Exception e)
      {
    	  e.printStackTrace();
         // Any failure during the checks is printed and wrapped in MetException.
         throw new MetException("Failed to validate Supplier !", e);
      }
   }
   
   public boolean requiresAuthentication()
   {
      return false;
   }
}
