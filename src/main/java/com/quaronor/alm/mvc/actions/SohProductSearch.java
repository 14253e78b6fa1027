/*
 * Runs a stock-on-hand product search for a supplier rep who passes both the head-office check and
 * the SOH display check. It requires a search pattern and then searches the selected supplier's
 * products, using its child suppliers when that lookup returns a list. It also loads branch ids
 * for the supplier's pillar and state. The product ids, branch ids and product-to-stock map go
 * into public fields, and the SOH target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.ProductIdsWrapper;
import com.quaronor.alm.mvc.uifields.ProductSohWrapper;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SohProductSearch extends HttpActionBase {

  public SearchPattern searchPattern;
  public ProductSohWrapper productSohWrapper;
  public SearchContext searchContext;
  public PageNumber pageNumber;

  public SupplierWrapper supplier;

  public ProductIdsWrapper productIdsWrapper;
  public BranchIdsWrapper branchIdsWrapper;

  public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

  public DisplaySoh displaySoh;


  /**
   * Main execution method.
   */
  public ActionTarget perform() throws MetException {
	  try{
    // Check if the Supplier Rep is HO
    SupplierRepService supplierRepService = new SupplierRepService();
    // Both checks must pass, or the request is rejected. Because of the short-circuit, the display
    // check runs only for a head-office rep.
    if (!(supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper) && supplierRepService.displaySoh(displaySoh)))
      throw new MvcSecurityException("Unauthorized access");
    // Every search resets paging to the first page.
    pageNumber = new PageNumber(1);

    // If the supplier field does not hold a Supplier, the cast fails and the catch below wraps the
    // error in a RuntimeException.
    Supplier supplierObj = (Supplier) supplier.getValue();

    searchContext = new SearchContext("Search Products");
    String searchString = null;
    if(FieldUtility.isStringFieldPopulated(searchPattern))
    {	
    	searchString = searchPattern.internalValue();
    }
    ProductSohViewWrapper  productViewSohWrapper = null;
    SupplierRepProductService service = new SupplierRepProductService();
    SupplierService supplierService = new SupplierService();
    
    // With no pattern, only the mandatory-field message is set. No search runs, the result
    // wrappers keep their earlier values, and the SOH target is still returned.
    if (!FieldUtility.isStringFieldPopulated(searchPattern)) {
      messages = new Message[] {
        new MessageBase(MessageCodes.MANDATORY_FIELD, null, SearchPattern.class)
      };
    } else {

    List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId,supplierObj.getSupplierKey().supplierId); 
    
	    
  	    // A null child list means the search uses the single supplier id. Otherwise it uses the
  	    // list of child supplier ids.
  	    if(supplierChildIds==null)
  	    {
  	    	productViewSohWrapper = service.findBySearchPattern(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue(),searchPattern.internalValue());
  	    }else {
  	    		productViewSohWrapper = service.findBySearchPattern(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(),supplierChildIds,searchPattern.internalValue());
  	    	}
    
    // Fetch map of products ids and its list of stocks
    HashMap prodSoh = productViewSohWrapper.getProductSohViewMap();
    
    HashMap searchResults = new HashMap();
    //Fetch all product IDs
    
    List productIds = new ArrayList();
    
    // The product ids are the keys of the search result, so they match the entries in prodSoh.
    productIds= productViewSohWrapper.getKeyList(); 
   
    // Branch ids depend only on pillar and state, not on the supplier or the pattern.
    ArrayList branchIds = service.findFilteredBranchIds(supplierObj.getSupplierKey().pillarId.internalValue(),supplierObj.getSupplierKey().stateId.internalValue());
    if(searchResults!=null)
    {	 
    	// The three wrappers are set together so the view gets ids, branches and stock from the
    	// same search.
    	productIdsWrapper = new ProductIdsWrapper(productIds);
    	branchIdsWrapper = new BranchIdsWrapper(branchIds);
    	productSohWrapper = new ProductSohWrapper(prodSoh);

    }
}}catch (Exception e)
	    	{
	    		e.printStackTrace();
	    		// A MetException is rethrown unchanged. Any other exception is wrapped so the
	    		// declared throws clause still holds.
	    		if (e instanceof MetException) throw (MetException) e;
	    		throw new RuntimeException(e);
	    	}
    return Targets.SOH;
  }

  /**
   * Access is checked inside perform through the supplier rep checks rather than here.
   */
  public boolean requiresAuthentication () {
      return false;
    }
}
