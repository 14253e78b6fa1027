/*
 * Lists a supplier's unapproved turn-in orders for HO supplier reps. perform asks
 * SupplierRepService whether the logged-in rep is an HO supplier rep and throws a security
 * exception if not. It then loads the supplier's unapproved orders and wraps them for the approval
 * list page. A null result from the service becomes an empty list, so the wrapper is never given
 * null.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderSummarysWrapper;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;
import java.util.List;

public class TurnInOrderApprovalList extends ActionBase 
{
	public SupplierWrapper supplier;
	public TurnInOrderSummarysWrapper turnInOrderSummarysWrapper;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;	

	@SuppressWarnings("unchecked")
	@Override
	public ActionTarget perform() throws MetException
	{
		try
		{
		SupplierRepService supplierRepService = new SupplierRepService();
		
		// The check receives the whole logged-in wrapper rather than the rep it holds.
		boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper); 
		
		if(!isHOSupplierRep)
			throw new MvcSecurityException("Unauthorized access");
		
		Supplier supplierObj = (Supplier)supplier.getValue();
		SupplierRepOrderService supRepOrderService = new SupplierRepOrderService();
		List unapprovedOrders = supRepOrderService.findAllUnapprovedOrdersForSupplier(supplierObj);
		if(unapprovedOrders == null)
		{
			unapprovedOrders = new ArrayList();
		}
		turnInOrderSummarysWrapper = new TurnInOrderSummarysWrapper(unapprovedOrders);
		}
		catch (MvcSecurityException e)
		{
			// Rethrown as its own type so the rejection is not wrapped into the MetException
			// below.
			throw new MvcSecurityException(e);	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			// Other failures are printed to stderr and then wrapped with the cause attached.
			throw new MetException("Failed to locate Unapproved Turn-In Orders!", e);
			
		}
		return Targets.TURN_IN_ORDER_APPROVAL_LIST;

	}
	/**
	 * No authentication is declared; the HO rep check in perform is the only access test.
	 */
	@Override
	public boolean requiresAuthentication() 
	{
		return false;
	}

}
