/*
 * Loads the customer's aggregate product list into a catalog for the printable search results
 * page. The search context is labelled "Aggregate Product List" and substitution mode is off.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;

/**
 * Fetch aggregate product list for purposes of printing the search result in printable format.
 */
public class PrintAggregateList extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Input)
    //-------------------------------------------------------------------------
    public CustomerWrapper customer;
    
    //-------------------------------------------------------------------------
    // Fields (Output)
    //-------------------------------------------------------------------------
    
    public Catalog catalog;
    public SearchContext searchContext;
    public PageNumber pageNumber;
    public IsSubstitutionMode isSubstitutionMode;

    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException {
        // These are set before the lookup, so the print page has them even when the lookup fails.
        isSubstitutionMode = new IsSubstitutionMode(false);
        searchContext = new SearchContext("Aggregate Product List");
        
        try {
            ProductService productService = new ProductService();
            // Any failure, including a null customer, leaves catalog with its earlier value, and
            // no message is raised.
            catalog = new Catalog(productService.findAggregateProductList((Customer) customer.getValue()));
        } catch (Exception e) {
            // Aggregate search found no products
        }
        // The same target is returned whether or not products were found.
        return Targets.PRINT_SEARCH_RESULTS;
    }

}
