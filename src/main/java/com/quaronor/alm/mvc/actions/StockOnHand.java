/*
 * Builds stock-on-hand data for a supplier, for head-office supplier reps whose stock display is
 * enabled. It gathers product stock either for the supplier itself or for its child suppliers,
 * plus the branch ids for the supplier's pillar and state. It publishes a product-to-stock map,
 * the product id list and the branch id list in wrappers for the SOH page. Any failure other than
 * the access check becomes a MetException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.ProductIdsWrapper;
import com.quaronor.alm.mvc.uifields.ProductSohWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockOnHand extends ActionBase {

  public SupplierWrapper supplier;
  public ProductSohWrapper productSohWrapper;

  public ProductIdsWrapper productIdsWrapper;
  public BranchIdsWrapper branchIdsWrapper;

  public PageNumber pageNumber;
  public PageRows pageRows;

  public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

  public DisplaySoh displaySoh;

  /**
   * Main execution method.
   */
  public ActionTarget perform() throws MetException {
	  try {
      
      // Check if the Supplier Rep is HO
      SupplierRepService supplierRepService = new SupplierRepService();
      // Both checks must pass. Otherwise an MvcSecurityException is thrown, caught by the first
      // handler below and rethrown wrapped, so it is not turned into the generic stock failure.
      boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
      boolean displaySohFlag = supplierRepService.displaySoh(displaySoh);
      if(isHOSupplierRep && displaySohFlag)
      {
      
    Supplier supplierObj = (Supplier) supplier.getValue();
    SupplierRepProductService service = new SupplierRepProductService();
    SupplierService supplierService = new SupplierService();
    // Fetch products of the supplier and set to wrapper.
     
   ProductSohViewWrapper  productViewSohWrapper = null;
    // A null child list means stock is fetched by the supplier's own id; otherwise the child id
    // list is used instead, with pillar and state still taken from the parent's key.
    List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId,supplierObj.getSupplierKey().supplierId); 
    
    if(supplierChildIds==null)
    {
    	 productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue());
    }else {
    		productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierChildIds);
    	}
    
    // Fetch map of products ids and its list of stocks
    HashMap prodSoh = productViewSohWrapper.getProductSohViewMap();
    // Branch ids are looked up by pillar and state only, not by supplier.
    ArrayList branchIds = service.findFilteredBranchIds(supplierObj.getSupplierKey().pillarId.internalValue(),supplierObj.getSupplierKey().stateId.internalValue());
    
    // write the objects to the wrappers so that the proper types can
    // be displayed on the receiving page
    productSohWrapper = new ProductSohWrapper(prodSoh);
    // Fetch all product IDs
        
    List productIds = new ArrayList();
    // Product ids come from the same stock view object as the map above.
    productIds= productViewSohWrapper.getKeyList(); 
    productIdsWrapper = new ProductIdsWrapper(productIds);
    branchIdsWrapper = new BranchIdsWrapper(branchIds);
	      }
      else
    	  throw new MvcSecurityException("Unauthorized access");
	  }
      catch(MvcSecurityException me)
      {
    	 throw new MvcSecurityException(me);
    	  
      }
	  catch (Exception e) {
			// Every other exception, including MetExceptions from the services, is printed and
			// wrapped in a new MetException with a fixed message.
			e.printStackTrace();
			throw new MetException("Failed to locate Stock for Products!", e);
		}
	  return Targets.SOH;
  }

  public boolean requiresAuthentication () {
    return false;
  }
}
