/*
 * Chooses the page a logged-in supplier rep sees for top-seller content. perform first rejects
 * reps whose state short name matches NZ. It then asks SupplierService whether the supplier held
 * in the supplier field is a paid top-seller supplier, and returns the spreadsheet target if so or
 * the media kit target if not. Both wrappers are read without being assigned, so they must hold
 * values on entry.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.PaidSupplier;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

public class TopSellerSupplier extends ActionBase
{

	public SupplierWrapper supplier;
	public SuppRepLoggedInWrapper	suppRepLoggedInWrapper;

	// -------------------------------------------------------------------------
	@Override
	public ActionTarget perform() throws MetException 
	{
		ActionTarget actionTarget = null;
		/* Sends the logged in supplier rep to the top seller spreadsheet when the supplier
		 * is a paid top seller supplier, otherwise to the top seller media kit.
		 * Reps from NZ are not allowed here.
		 */
		try 
		{
			// Starts false, so only a state short name other than NZ grants access; any other
			// outcome reaches the throw below.
			boolean isValidTopSellerCustomer=false;

			SupplierRep supplierRep = (SupplierRep)suppRepLoggedInWrapper.getValue();
			// Compares short names rather than the StateId objects, so two distinct instances with
			// the same short name count as equal.
			if (!StateId.NZ.getShortName().equals(supplierRep.getSupplierRepKey().stateId.getShortName()))
				isValidTopSellerCustomer=true;


			if (!isValidTopSellerCustomer)
				throw new MvcSecurityException("Unauthorized access");

			SupplierService supplierService = new SupplierService();
			Supplier supplierObj = (Supplier)supplier.getValue();
			// The paid check is keyed by the pillar, state and supplier id taken from the
			// supplier's key.
			PaidSupplier paid = supplierService.isTopSellerPaidSupplier(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);
			if(paid.internalValue())
			{
				actionTarget = Targets.TOP_SELLER_SUPPLIER;
			}
			else
			{
				actionTarget = Targets.TOP_SELLER_MEDIA_KIT;
			}


			return actionTarget;	

		}
		catch (MvcSecurityException e) 
		{
			// Caught on its own so the security rejection stays an MvcSecurityException instead of
			// being turned into a MetException by the general handler below.
			throw new MvcSecurityException(e);
		}
		catch (Exception ex)
		{
			// Only the caught exception's message text is carried into the new MetException, not
			// the exception itself.
			throw new MetException("TopSellerSupplier.perform: Exception while checking paid supplier for top seller: \n"+ex.getMessage());
		}	

	}

	/**
	 * Reports that no authentication is required; the only access test here is the rep's state
	 * check in perform.
	 */
	@Override
	public boolean requiresAuthentication() 
	{
		return false;
	}


}
