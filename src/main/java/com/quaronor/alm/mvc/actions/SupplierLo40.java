/*
 * Builds the data for the supplier Lo40 report. perform first requires the logged-in rep to be an
 * HO supplier rep with SOH display enabled. It then takes the supplier from the request wrapper
 * and fills in pillar and state from the supplier's key when they are missing. It queries product
 * stock and the Lo40 list, either for that supplier alone or for its child suppliers, and leaves
 * the results in the public wrapper fields for the SUPPLIER_LO40_REPORT target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.ProductSohWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierLo40Wrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupplierLo40 extends ActionBase {
	
	public SupplierWrapper supplier;
	public SupplierLo40Wrapper supplierLo40Wrapper;
	public BranchId branchId;
	public ProductSohWrapper productSohWrapper;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public DisplaySoh displaySoh;
	public PillarId pillarId;
    public StateId stateId;

	@Override
	public ActionTarget perform() throws MetException {

		try {
			//check if this supplier rep is HO
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			//check if this is configured to display SOH
			boolean displaySohFlag = supplierRepService.displaySoh(displaySoh);
			// Both conditions must hold. Failing either one throws MvcSecurityException, which the
			// first catch rethrows as is.
			if (!isHOSupplierRep || !displaySohFlag) {
				//not authorised
				throw new MvcSecurityException("Unauthorized access");
			}
			Supplier supplierObj = null;
			if(supplier != null){
				supplierObj = (Supplier) supplier.getValue();
			}
			
			SupplierRepProductService service = new SupplierRepProductService();
			//default pillar and state from the supplier
			if(pillarId == null && supplierObj!=null){
				// This runs only when no pillar was bound from the request, so an existing
				// pillarId is kept even if it differs from the supplier key.
				pillarId = supplierObj.getSupplierKey().pillarId;
			}
			if(stateId == null && supplierObj!=null){
				stateId = supplierObj.getSupplierKey().stateId;
			}
			
			ProductSohViewWrapper productViewSohWrapper = null;
			ArrayList suppLo40 =null;
			SupplierService supplierService = new SupplierService();
			
			// A null result means there are no child suppliers. The branch below then queries by
			// the single supplierId; otherwise it queries by the whole list of child ids.
			List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId,supplierObj.getSupplierKey().supplierId);
			//If no child supplier
			if(supplierChildIds == null){
				//get all products for supplier
				productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue());	
				// Stock uses the pillar and state from the supplier key. The Lo40 list uses the
				// pillarId and stateId fields, which may come from the request, and it also
				// filters by branchId.
				suppLo40 = service.findSupplierLo40List(pillarId.internalValue(), stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue(), branchId.internalValue());
				}else{
				productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(),
						supplierChildIds);	
				suppLo40 = service.findSupplierLo40List(pillarId.internalValue(), stateId.internalValue(), supplierChildIds, branchId.internalValue());

			}
			HashMap productSoh = productViewSohWrapper.getProductSohViewMap();
			productSohWrapper = new ProductSohWrapper(productSoh);
			
			supplierLo40Wrapper = new SupplierLo40Wrapper(suppLo40);
				
        } catch (MvcSecurityException e){
        	// This catch comes first so that a security failure keeps its type instead of becoming
        	// a MetException in the generic catch below.
        	throw new MvcSecurityException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MetException("Failed to locate Stock for Products!", e);
        }
		
        return Targets.SUPPLIER_LO40_REPORT;
	}
	
	/**
	 * The framework is told no authentication is needed, so access rests on the HO rep and SOH
	 * checks inside perform.
	 */
	@Override
    public boolean requiresAuthentication() {
        return false;
    }

}
