/*
 * Shows one shopping list in detail, or falls back to all of the customer's shopping lists when no
 * valid list is identified. The requested id, with the optional name, is validated against the
 * customer first. A valid id leads to loading the list and its products. Paging and substitution
 * state are reset, and a detail, resequence or mobile page is picked.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySavedQuantities;
import com.quaronor.alm.mvc.uifields.IsResequenceMode;
import com.quaronor.alm.mvc.uifields.IsSavedSequence;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;

/**
 * Action implementation for viewing shopping list.
 */
public class ShoppingListDetail extends ActionBase {

  public ShoppingListId shoppingListId;
  public CustomerWrapper customer;

  public ShoppingListWrapper shoppingList;
  public IsResequenceMode isResequenceMode;
  public IsSavedSequence isSavedSequence;
  public DisplaySavedQuantities displaySavedQuantities;
  
  // alter the context to reflect the page we are looking at
  public SearchContext searchContext;
  public ShoppingTemplateCatalog shoppingTemplateCatalog;
  public PageNumber pageNumber;
  public IsSubstitutionMode isSubstitutionMode;

  // used for shopping list retrieval by name
  public Name name;
  public ShoppingListsWrapper shoppingLists;
  public MobileFlag mobileFlag;

  /**
   * Both wrappers are created up front because perform calls setValue on them instead of replacing
   * them.
   */
  public ShoppingListDetail() {
    shoppingList = new ShoppingListWrapper();
    shoppingLists = new ShoppingListsWrapper();
  }
  /**
   * Main execution method.
   */
  public ActionTarget perform() throws MetException {

    ShoppingListService shoppingListService = new ShoppingListService();

    // The service resolves the id, given the optional name, for this customer; a null result sends
    // the request to the all-lists branch below.
    shoppingListId = shoppingListService.validateShoppingListId(
      (Customer)customer.getValue(), shoppingListId, name);

    if (shoppingListId != null) {

      shoppingList.setValue(shoppingListService.findShoppingList(
        (Customer)customer.getValue(), shoppingListId));

	  // Opening a list starts at page one with substitution mode off.
	  pageNumber = new PageNumber(1);
	  isSubstitutionMode = new IsSubstitutionMode(false);
	  searchContext = new SearchContext("Saved Shopping Template");
	  // The two flags become the two booleans passed to findProductsByShoppingList, and
	  // displaySavedQuantities is rebuilt so it is never null afterwards. For example, a saved
	  // sequence with no quantities flag gives the call (customer, id, true, false) and a false
	  // quantities field.
	  if (isSavedSequence != null && isSavedSequence.internalValue()) {
		  if (displaySavedQuantities != null && displaySavedQuantities.internalValue()) {
			  displaySavedQuantities = new DisplaySavedQuantities(true);
				 shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList(
				(Customer)customer.getValue(), shoppingListId, true,true));
		  } else {
			  displaySavedQuantities = new DisplaySavedQuantities(false);
				 shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList(
				(Customer)customer.getValue(), shoppingListId, true,false));
		  }
	  } else {
		  if (displaySavedQuantities != null && displaySavedQuantities.internalValue() ) {
			  displaySavedQuantities = new DisplaySavedQuantities(true);
				 shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList(
				(Customer)customer.getValue(), shoppingListId, false,true));
		  } else {
			  displaySavedQuantities = new DisplaySavedQuantities(false);
				 shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList(
				(Customer)customer.getValue(), shoppingListId, false,false));
		  }
	  }
	  
      // The mobile flag wins over resequence mode, so a mobile request in resequence mode still
      // gets the mobile detail page.
      if(mobileFlag != null && mobileFlag.internalValue()){
    	  return Targets.MOBILE_SHOPPING_LIST_DETAIL;  
      }

      return (isResequenceMode != null && isResequenceMode.internalValue() ?
                Targets.RESEQUENCE_SHOPPING_LIST : Targets.SHOPPING_LIST_DETAIL);

    } else {

      // Without a resolvable list, all of the customer's lists are loaded, and the mobile or
      // standard list page is chosen the same way.
      shoppingLists.setValue(shoppingListService.findShoppingLists(
        (Customer)customer.getValue()));

      if(mobileFlag != null && mobileFlag.internalValue()){
    	  return Targets.MOBILE_SHOPPING_LISTS;  
      }
      
      return Targets.SHOPPING_LISTS;
    }
  }
}
