/*
 * Loads one supplier by pillar, state and supplier id, together with its sales figures and its
 * state's stock percentage record. These are exposed through wrapper fields for the
 * SUPPLIER_DETAIL target. Each follow-up lookup uses the key of the supplier returned by
 * viewSupplier rather than the request fields.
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
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierSales;

public class SupplierDetail extends ActionBase
{
   public SupplierWrapper supplier;
   public PillarId pillarId;
   public StateId stateId;
   public SupplierId supplierId;
   public SupplierSalesWrapper supplierSales;
   public StateWrapper stateWrapper;
   
   public ActionTarget perform() throws MetException
   {
      try
      {
         SupplierService supplierService = new SupplierService();
         Supplier suppDetails = supplierService.viewSupplier(pillarId, stateId, supplierId);
         // Sales are looked up by the loaded supplier's key. A null from viewSupplier makes this
         // line throw, which skips every assignment after it.
         SupplierSales suppSales = supplierService.findSupplierSales(suppDetails.getSupplierKey().pillarId,
         															 suppDetails.getSupplierKey().stateId,
         															 suppDetails.getSupplierKey().supplierId);
         supplierSales = new SupplierSalesWrapper(suppSales);
         // The state record is looked up by the internal value of the state id alone.
         State state = supplierService.findStateStockPct(suppDetails.getSupplierKey().stateId.internalValue());
         stateWrapper = new StateWrapper(state);
         // The supplier wrapper is set last, so it is replaced only when every lookup above
         // succeeded. Otherwise it keeps whatever value was bound to it.
         supplier = new SupplierWrapper(suppDetails);
   	  }
      catch(Exception e)
      {
      	
      }
   	
   	  // The same target is returned whether or not the lookups completed.
   	  return Targets.SUPPLIER_DETAIL;
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
