/*
 * Builds search results for one sub commodity and item type. perform resets paging to page 1,
 * turns substitution mode off, fills the catalog from findProducts, then loads the customer's
 * shopping lists so the results page can offer them. findProducts asks a ProductService bound to
 * PillarId.ALM for the customer's products and turns any failure into a MetException. The mobile
 * flag decides between the mobile and standard search results targets.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.services.ProductService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SubCommodityId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Executes the find products service and updates the product list field, filtered
 * by sub commodity and item type.
 * 
 * @see com.quaronor.common.services.ProductService
 * 
 */
public class ProductListByCommodity extends ActionBase {

    public ItemTypeId itemTypeId;

    public SubCommodityId subCommodityId;

    public CustomerWrapper customer;

    public Catalog catalog;

    public SearchContext searchContext;

    public PageNumber pageNumber;

    public IsSubstitutionMode isSubstitutionMode;

    public ShoppingListsWrapper shoppingLists;
    
    public MobileFlag mobileFlag;

    /**
     * Executes the find products service and updates the product list field.
     * 
     * @throws MetException

     * @see com.quaronor.common.services.ProductService
     */
    public ActionTarget perform() throws MetException {
        ActionTarget retVal = null;
        // Each new commodity listing starts from the first page with substitution mode off,
        // overwriting any values carried from an earlier request.
        pageNumber = new PageNumber(1);
        isSubstitutionMode = new IsSubstitutionMode(false);
        catalog = new Catalog(findProducts());
        
        // get shopping lists
        findProducts();
        Customer customerObject = (Customer) customer.getValue();
        ShoppingListService shoppingService = new ShoppingListService();
        shoppingLists = new ShoppingListsWrapper(shoppingService.findShoppingLists(customerObject));
        // A null flag counts as false, so only an explicit true flag selects the mobile layout.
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

    /**
     * Executes the find products service method and returns the result.
     * 
     * @return <code>ProductViewWrapper</code>
     * @throws MetException
     * @see com.quaronor.common.services.ProductService
     * @see com.quaronor.common.services.ProductService#findProductsBySubCommodity(Customer,
     *      ItemTypeId, SubCommodityId)
     */
    protected ProductViewWrapper findProducts() throws MetException {
        ProductViewWrapper productList = null;
        ProductService service = null;
        try {
            service = new ProductService(PillarId.ALM);
            // The Customer cast happens inside the try, so a missing or wrongly typed customer
            // value is reported as a MetException, just like a service failure.
            productList = service.findProductsBySubCommodity((Customer) customer.getValue(), this.itemTypeId, subCommodityId);
        }
        catch (Exception e) {
            // The stack trace is printed before wrapping because the MetException below keeps only
            // the cause's text, not the cause object itself.
            e.printStackTrace();
            throw new MetException("Failed to find Products by Commodity due to: " + e);
        }
        return productList;

    }

}
