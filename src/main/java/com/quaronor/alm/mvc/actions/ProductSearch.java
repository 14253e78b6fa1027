/*
 * Runs a free-text product search for the customer. perform resets paging, substitution mode and
 * the search context, starts an empty catalog and loads the customer's shopping lists. It then
 * either records a mandatory-field message when no pattern was entered, or fills the catalog from
 * ProductService.searchProducts. Both outcomes lead to the same search results target, mobile or
 * standard by the mobile flag, so an empty pattern shows an empty list alongside the message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ProductService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.segment.db.Customer;

/**
 * Invokes the product service and updates the product list field, after searching for products
 * matching the search pattern supplied by the customer.
 * 
 * @see com.quaronor.common.services.ProductService
 */
public class ProductSearch extends ActionBase {

    public SearchPattern searchPattern;

    public Catalog productList;

    public CustomerWrapper customer;
    
    public ShoppingListsWrapper shoppingLists;

    public SearchContext searchContext;

    public PageNumber pageNumber;

    public IsSubstitutionMode isSubstitutionMode;
    
    public MobileFlag mobileFlag;

    /**
     * Executes the search products service and updates the product list field.
     * 
     * @throws MetException
     * @see com.quaronor.common.services.ProductService#searchProducts(Customer, SearchPattern)
     */
    public ActionTarget perform() throws MetException {
        try {

            pageNumber = new PageNumber(1);
            isSubstitutionMode = new IsSubstitutionMode(false);
            searchContext = new SearchContext("Search Products");
            // The catalog is created empty before the pattern check, so the results page always
            // has a catalog to render even when no search runs.
            productList = new Catalog();
            
            Customer customerObject = (Customer) customer.getValue();
            ShoppingListService shoppingService = new ShoppingListService();
            // Shopping lists are loaded before the pattern check, so they are on the page whether
            // or not a search happens.
            shoppingLists = new ShoppingListsWrapper(shoppingService.findShoppingLists(customerObject));
            
            if (!FieldUtility.isStringFieldPopulated(searchPattern)) {
                // Assigning the inherited messages array replaces any earlier messages. No
                // exception is thrown here, so control still reaches the target selection below.
                messages = new Message[] { new MessageBase(MessageCodes.MANDATORY_FIELD, null, SearchPattern.class) };
            } else {
                ProductService service = new ProductService();
                // execute the search products service
                productList.setValue(service.searchProducts((Customer) customer.getValue(), searchPattern));
            }
        }
        catch (Exception e) {
            // A MetException passes through unchanged so callers keep its type; anything else,
            // including runtime failures from the services, is wrapped in a RuntimeException.
            if (e instanceof MetException) {
                throw (MetException) e;
            }
            throw new RuntimeException(e);
        }
        
        // return target
        ActionTarget retVal = null;
        if ( mobileFlag != null && mobileFlag.internalValue())
        {
        	retVal = Targets.MOBILE_SEARCH_RESULTS;
        }
        else
        {
        	retVal = Targets.SEARCH_RESULTS;
        }
        return retVal;
    }
}
