/*
 * Loads every shopping list of the session customer into the shoppingLists wrapper, then routes to
 * the mobile list page when the mobile flag is set and to the standard list page otherwise.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.db.Customer;

/**
 * Action implementation for viewing shopping lists.
 */
public class ShoppingLists extends ActionBase {

  public CustomerWrapper customer;

  public ShoppingListsWrapper shoppingLists;
  
  public MobileFlag mobileFlag;

  /**
   * The wrapper is built here because perform only calls setValue on it.
   */
  public ShoppingLists() {
    shoppingLists = new ShoppingListsWrapper();
  }
  /**
   * Main execution method.
   */
  public ActionTarget perform() throws MetException {

    ShoppingListService shoppingListService = new ShoppingListService();

    shoppingLists.setValue(shoppingListService.findShoppingLists(
      (Customer)customer.getValue()));
    
    // A missing mobile flag counts as false.
    if(mobileFlag != null && mobileFlag.internalValue()){
  	  return Targets.MOBILE_SHOPPING_LISTS;  
    }
  
    
    return Targets.SHOPPING_LISTS;

  }
}
