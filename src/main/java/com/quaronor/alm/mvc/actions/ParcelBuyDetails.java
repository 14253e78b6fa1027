/*
 * Turns the parcel buys product view already held in pbs into a catalog for the bonus and QDA
 * results page. It starts at page 1, with substitution mode off and the search context labelled
 * "Search Products".
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PBsWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.ProductViewWrapper;

public class ParcelBuyDetails extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Inputs)
    //-------------------------------------------------------------------------
    public PBsWrapper pbs;
    
    public CustomerWrapper customer;

    //-------------------------------------------------------------------------
    // Fields (Outputs)
    //-------------------------------------------------------------------------

    public Catalog catalog;
    public PageNumber pageNumber;
    public SearchContext searchContext;
    public IsSubstitutionMode isSubstitutionMode;


    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException 
    {
    	// Any failure is swallowed silently, such as a null pbs or a value that is not a
    	// ProductViewWrapper. Outputs assigned before the failure stay set, and the rest keep
    	// their earlier values.
    	try {
		    catalog = new Catalog((ProductViewWrapper)pbs.getValue());
		    pageNumber = new PageNumber(1);
    	    isSubstitutionMode = new IsSubstitutionMode(false);
    	    
    	    searchContext = new SearchContext("Search Products"); 
    	    
    	} catch(Exception e) {
    	}
        // The same target is returned whether or not the catalog was built.
        return Targets.BONUS_QDA_RESULTS;
    }

}
