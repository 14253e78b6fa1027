/*
 * Looks up a supplier by state and supplier id within pillar "ALM" and routes to the registration
 * page or the detail page, depending on its registered flag. validate() does the lookup and stores
 * the found record in suppDetails. perform() relies on that field: it copies contact fields from
 * it, loads sales and state stock percentage data, and fills the customer and supplier wrappers.
 * When suppDetails is null, perform returns the search page.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.StateWrapper;
import com.quaronor.alm.mvc.uifields.SupplierSalesWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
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
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierSales;
import com.quaronor.service.ServiceResult;

public class SupplierIdSearch extends HttpActionBase
{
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
     * validate uses this package-visible service instance for its lookup.
     */
    SupplierService service = new SupplierService();
    CustomerWrapper customer;
    public SupplierWrapper supplier;
    public Supplier suppDetails;
    public SupplierSalesWrapper supplierSales;
    public StateWrapper stateWrapper;

    public ActionTarget perform() throws MetException
    {
        ServiceResult result = null;
        
        try
		{       
			// The pillar defaults to "ALM" when none was bound; validate also sets it to "ALM"
			// unconditionally.
			if (pillarId == null)
			   pillarId = new PillarId("ALM");
						
			if (supplierId != null && stateId != null)
			{
			}
						
			// Without a record from validate, perform goes back to SUPPLIER_SEARCH before touching
			// any other field.
			if (suppDetails == null)
				return Targets.SUPPLIER_SEARCH;
				
			contact1 = suppDetails.contactName1;
			contact2 = suppDetails.contactName2;
			phone = suppDetails.phone;
			email = suppDetails.email;       
        
			SupplierService supplierService = new SupplierService();
            // Sales are looked up by the found supplier's key rather than by the request fields.
            SupplierSales suppSales = supplierService.findSupplierSales(suppDetails.getSupplierKey().pillarId,
							                                            suppDetails.getSupplierKey().stateId,
							                                            suppDetails.getSupplierKey().supplierId);
         
            supplierSales = new SupplierSalesWrapper(suppSales);
            // The state record is looked up by the internal value of the supplier's state id.
            State state = supplierService.findStateStockPct(suppDetails.getSupplierKey().stateId.internalValue());
            stateWrapper = new StateWrapper(state);		
			// The same supplier record fills both the customer wrapper and the supplier wrapper.
			customer = new CustomerWrapper(suppDetails);
			supplier = new SupplierWrapper(suppDetails);
		}
        catch(Exception e)
		{
			
		}
        // A registered flag of false sends the user to SUPPLIER_REGISTER; true falls through to
        // SUPPLIER_DETAIL.
        if (!suppDetails.registeredFlag.internalValue())
        	return Targets.SUPPLIER_REGISTER;
		
		return Targets.SUPPLIER_DETAIL;
	}
	
	public Message[] validate() throws MetException
	{
		try
		{
			//check if supplier chosen is valid.
			pillarId = new PillarId("ALM");
			// The pillar is forced to "ALM" whatever the request carried, and the result is kept
			// for perform.
			suppDetails = service.findSupplier(pillarId, stateId, supplierId);
			
			// A found record yields no messages (null). A missing one yields a single
			// INVALID_SUPPLIER message attached to the SupplierId field.
			if (suppDetails != null)
				return null;
			else
				return new Message[] { new MessageBase(MessageCodes.INVALID_SUPPLIER, null, SupplierId.class) };
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
