package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;

/**
 * Action helper object for paging. Consumes a page number and reloads the
 * customer's shopping lists.
 */
public class Pager extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Inputs)
    //-------------------------------------------------------------------------
    public PageNumber pageNumber = null;
    
    /**
     * Not read here; presumably consumed by the framework with pageNumber.
     */
    public PageRows pageRows = null;
    
    //-------------------------------------------------------------------------
    // Fields (Outputs)
    //-------------------------------------------------------------------------
    
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    
    public CustomerWrapper customerWrapper;
    
    // Updated shoppingLists object with new pager values 
    public ShoppingListsWrapper shoppingLists;

    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    @Override
    public ActionTarget perform() throws MetException {
        // Assume that customerWrapper was populated during validation.
        
    	// Reload the shopping lists only when no supplier rep is logged in.
    	if(suppRepLoggedInWrapper == null)
    	{
        // customerWrapper must be set by validation; a null wrapper throws NullPointerException
        // out of perform.
        ShoppingListService shoppingListService = new ShoppingListService();
        shoppingLists = new ShoppingListsWrapper(shoppingListService.findShoppingLists((Customer) customerWrapper.getValue()));
    	}
        // Null lets the framework choose the next target; a logged-in rep keeps shoppingLists
        // unchanged.
        return null;
    }

    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#requiresAuthentication()
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
