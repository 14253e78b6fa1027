/*
 * Deletes a shopping list only if a lookup for the given customer finds it, then always sends the
 * user to the shopping lists view.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;

public class DeleteShoppingList extends ActionBase {
    public ShoppingListId shoppingListId;
    public CustomerWrapper  customer;

    public ActionTarget perform() throws MetException {
        ShoppingListService  service =  new  ShoppingListService(); 
          
        // A null lookup, such as an id not found for this customer, skips the delete without any
        // error.
        if (service.findShoppingList((Customer) customer.getValue(), shoppingListId) != null)
            service.deleteShoppingList(shoppingListId);
        // Returned whether or not anything was deleted.
        return new ActionTargetBase(Actions.shoppingLists);
    }
}
