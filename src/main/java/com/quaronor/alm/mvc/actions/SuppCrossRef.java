/*
 * Builds a supplier's product range and cross-reference map for display, for a head-office
 * supplier rep whose selected supplier has user level "1". It reads the rep and the supplier from
 * bound wrapper fields and checks access before any lookup. It then asks the supplier service for
 * child supplier ids. When that returns null it queries products and cross references by the
 * supplier's own id; otherwise it queries by the list of child ids. Both results are stored in the
 * public fields suppCrossReference and supplierRangeProducts for the CROSS_REFERENCE target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.SuppCrossRefWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRangeProductsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.HashMap;
import java.util.List;

public class SuppCrossRef extends HttpActionBase
{
    public SupplierWrapper supplier;
    public SuppCrossRefWrapper suppCrossReference;
    public SupplierRangeProductsWrapper supplierRangeProducts;
    public PageNumber pageNumber;
    public PageRows pageRows;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
   
    public ActionTarget perform() throws MetException
    {
    	try
	    {
    		SupplierRepService supplierRepService = new SupplierRepService();
    		// The rep check runs before anything else, so a rejected request does no product or
    		// cross-reference lookups.
    		boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);   
    		
    		Supplier supplierObj = (Supplier)supplier.getValue();
    		
    		// Both conditions must hold. A rep that is not head office is rejected with
    		// MvcSecurityException, and so is a supplier whose userLevel internal value is any
    		// string other than "1".
    		if (!isHOSupplierRep || !supplierObj.userLevel.internalValue().equals("1"))
    			throw new MvcSecurityException("Unauthorized access");
	   
	    	SupplierRepProductService service = new SupplierRepProductService();
	    	SupplierService supplierService = new SupplierService();
	    	ProductViewWrapper productViewWrapper = null;
	    	
	    	// Child ids are looked up by the selected supplier's pillar, state and supplier id. A
	    	// null result, not an empty list, selects the single-supplier branch below; an empty
	    	// list goes to the else branch.
	    	List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, 
	    																 supplierObj.getSupplierKey().stateId, 
	    																 supplierObj.getSupplierKey().supplierId);
	    	
	    	// This empty map is always replaced by the service result in whichever branch runs.
	    	HashMap crossRef = new HashMap();
	    	
	    	if (supplierChildIds == null)
	    	{
	    		productViewWrapper = service.findSupplierProducts(supplierObj.getSupplierKey().pillarId, 
							 											  supplierObj.getSupplierKey().stateId, 
							 											  supplierObj.getSupplierKey().supplierId);
	    		
	    		crossRef = supplierService.findSupplierCrossReference(supplierObj.getSupplierKey().pillarId,
	     			       			 									  supplierObj.getSupplierKey().supplierId);
	    	}
	    	else
	    	{
	    		productViewWrapper = service.findSupplierProducts(supplierObj.getSupplierKey().pillarId, 
							 											  supplierObj.getSupplierKey().stateId, 
							 											  supplierChildIds);
	    		
	    		// The child cross-reference lookup takes only the pillar and the child id list,
	    		// with no state id.
	    		crossRef = supplierService.findSupplierCrossReference(supplierObj.getSupplierKey().pillarId,
	     		       			 									  supplierChildIds);
	    	}
	    		
	    	// Initialize the Cross Referenece Wrapper
	    	suppCrossReference = new SuppCrossRefWrapper(crossRef); 
	    	
	    	// Initialize the SUpplierRangeProductWrapper
	    	supplierRangeProducts = new SupplierRangeProductsWrapper(productViewWrapper); 
	    }
	    catch(MvcSecurityException e)
	    {
	    	// Security failures are rethrown here as MvcSecurityException. This keeps the generic
	    	// handler below from turning them into MetException.
	    	throw new MvcSecurityException(e);
	    }
        catch(Exception e)
        {
        	e.printStackTrace();
        	// Any other failure is printed and surfaces as MetException with a fixed message.
        	throw new MetException("Failed to locate Stock for Products!", e);
        }
		
		return Targets.CROSS_REFERENCE;
	}
	
	public boolean requiresAuthentication()
	{
		return false;
	}
}
