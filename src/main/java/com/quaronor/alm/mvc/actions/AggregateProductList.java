/*
 * Loads the customer's aggregate product list into the catalog field and their shopping lists into
 * shoppingLists, then picks the mobile or standard search-results target. Before loading, perform
 * resets paging to page 1, turns substitution mode off and labels the search context, so the
 * results page starts fresh.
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
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.db.Customer;

public class AggregateProductList extends ActionBase{
	
	public SearchContext searchContext;
	public CustomerWrapper customer;
	public Catalog catalog;
	public PageNumber pageNumber;
	public ShoppingListsWrapper shoppingLists;
	public IsSubstitutionMode isSubstitutionMode; //it is used to persist the substitution mode
	public MobileFlag mobileFlag;
	
	public ActionTarget perform() throws MetException
	{
		pageNumber = new PageNumber(1);
		isSubstitutionMode = new IsSubstitutionMode(false);
		searchContext = new SearchContext("Aggregate Product List");
		// Both service calls read the customer wrapper's value, so customer must be populated
		// before perform runs. Any failure, checked or not, is rethrown wrapped in a
		// RuntimeException.
		try{
			ProductService productService = new ProductService();
			catalog = new Catalog(productService.findAggregateProductList((Customer) customer.getValue()));
			ShoppingListService shoppingListService = new ShoppingListService();
			shoppingLists = new ShoppingListsWrapper(shoppingListService.findShoppingLists((Customer) customer.getValue()));
		}	
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
		// A missing mobile flag counts as non-mobile.
		if(mobileFlag != null && mobileFlag.internalValue())
		{
			return Targets.MOBILE_SEARCH_RESULTS;
		}
		return Targets.SEARCH_RESULTS;
	}

}
