/*
 * Loads the customer's parcel buys through ProductService and keeps them in pbs. It then builds
 * the first catalog page from the same product view for the bonus and QDA results page. The
 * request URI is recorded in pageUrl. Failures are printed and otherwise ignored, and mobileFlag
 * picks the mobile or desktop result target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PBsWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

public class ParcelBuysList extends HttpActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Inputs)
    //-------------------------------------------------------------------------
    public CustomerWrapper customer; 
    
    //-------------------------------------------------------------------------
    // Fields (Outputs)
    //-------------------------------------------------------------------------
    public PBsWrapper pbs;

    public Catalog catalog;
    public SearchContext searchContext;
    public PageNumber pageNumber;
    public IsSubstitutionMode isSubstitutionMode;
    public PageUrl pageUrl;
    public MobileFlag mobileFlag;

    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException 
    {
    	try 
    	{
    		// Set first, so the page URL is kept even when the lookup below fails.
    		pageUrl = new PageUrl(this.request.getRequestURI());
    	    Customer cus = (Customer) this.customer.getValue();
    	    ProductService productService = new ProductService();
        	
    	    pbs = new PBsWrapper(productService.wrapParcelBuysProductView(cus));
    	    // Clearing catalog first means a throwing Catalog constructor leaves it null rather
    	    // than holding an earlier value.
    	    catalog = null;
    	    // The catalog wraps the same product view held in pbs, so both outputs describe one
    	    // result set.
    	    catalog = new Catalog((ProductViewWrapper)pbs.getValue());
    	    pageNumber = new PageNumber(1);
    	    isSubstitutionMode = new IsSubstitutionMode(false);
    	    searchContext = new SearchContext("Search Products");  
    	    
    	} 
    	catch(Exception e) {
    		e.printStackTrace();
    	    // No Parcel Buys found
    	}
    	// A null or false mobileFlag selects the desktop target.
    	if (mobileFlag != null && mobileFlag.internalValue())
    		return Targets.MOBILE_BONUS_QDA_RESULTS;
    	else
    		return Targets.BONUS_QDA_RESULTS;
    	
    }
}
