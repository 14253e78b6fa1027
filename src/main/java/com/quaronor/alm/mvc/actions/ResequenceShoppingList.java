/*
 * Saves a new item order for a customer's shopping list and shows the list again. validate accepts
 * the submitted sequence numbers only when each is one to four digits. perform passes them to
 * ShoppingListService.resequenceShoppingList, reloads the list and its products, and resets the
 * detail page to page 1 with substitution mode and saved-quantity display turned off.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySavedQuantities;
import com.quaronor.alm.mvc.uifields.IsResequenceMode;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.SequenceNumber;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;

public class ResequenceShoppingList
    extends ActionBase {

    public ShoppingListId     shoppingListId;
    public CustomerWrapper      customer;
    public ShoppingListWrapper  shoppingList;
    public IsResequenceMode     isResequenceMode;
    public SequenceNumber[]     sequenceNumbers;
    public SearchContext        searchContext;

    public ShoppingTemplateCatalog     shoppingTemplateCatalog;

    public DisplaySavedQuantities displaySavedQuantities;
    public PageNumber             pageNumber;

    public IsSubstitutionMode     isSubstitutionMode;

    public ActionTarget perform()
        throws MetException {
        ShoppingListService     service = new ShoppingListService();

        // The wrapper is built from the resequence result, but its value is then replaced by a
        // fresh findShoppingList. The page therefore shows the list as reloaded after the change.
        shoppingList = new ShoppingListWrapper(service.resequenceShoppingList(  (Customer) customer.getValue(),
                                                                                shoppingListId,
                                                                                sequenceNumbers));
        shoppingList.setValue(service.findShoppingList((Customer) customer.getValue(),shoppingListId));

        // The page state is reset on every resequence so the detail view opens at its first page
        // in normal mode.
        pageNumber = new PageNumber(1);
        isSubstitutionMode = new IsSubstitutionMode(false);
        searchContext = new SearchContext("Saved Shopping Template");
        displaySavedQuantities = new DisplaySavedQuantities(false);

        shoppingTemplateCatalog =
            new ShoppingTemplateCatalog(service.findProductsByShoppingList((Customer) customer.getValue(), shoppingListId, true,false));
        return Targets.SHOPPING_LIST_DETAIL;
    }

    public Message[] validate()
    throws MetException {
    	try{
    		// A null or empty array passes. The first entry that is not one to four digits returns
    		// ONLY_POSITIVE_VALUES with its index. For example, {"3","12a"} fails at index 1; "0"
    		// passes and "12345" fails.
    		if (sequenceNumbers != null && sequenceNumbers.length > 0) {
    			for(int i=0; i<sequenceNumbers.length; i++) {
    				SequenceNumber squenceNumber = sequenceNumbers[i];
    				boolean findFlag = FieldUtility.isValid(squenceNumber.getAsText(), "^\\d{1,4}$");
    				if (!findFlag) {
    					return new Message[] {new MessageBase(MessageCodes.ONLY_POSITIVE_VALUES, SequenceNumber.class,i)};
    				}
    			}
    		}
    	} catch (Exception e) { }

        return null;
    }
}
