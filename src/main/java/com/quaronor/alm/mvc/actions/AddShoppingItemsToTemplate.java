/*
 * Copies the rows a user ticked in a product list into parallel arrays and adds them to the
 * customer's shopping list found by the entered name. perform gathers the selected indexes, builds
 * the arrays, refreshes shoppingLists, and calls the service only when a name was given. An error
 * from either branch becomes messages, and the search results target is returned in every case.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsAddProduct;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Adds the selected items to the shopping list with the given name.
 */
public class AddShoppingItemsToTemplate extends ActionBase
{
	public ShoppingListId shoppingListId;
	public CustomerWrapper customerObject;
	public ProductId [] productIds;
	public OrderCtnQty [] ctnQtys;
	public OrderUnitQty [] unitQtys;
	public IsAddProduct [] isAddProduct;
	public ShoppingListsWrapper shoppingLists;
	public Name name;
	
	public ActionTarget perform() throws MetException
	{
		Customer customer = (Customer) customerObject.getValue();
		ShoppingListService shoppingService = new ShoppingListService();
		
		// Indexes of the rows whose add flag is set; checked below with contains on boxed
		// integers.
		List reqItems = ActionHelper.determineSelectedIndexes(isAddProduct, false);
		
		ServiceResult result = new ServiceResult();
		
 
		//Copy the selected items into the fill arrays, at the same index
		ProductId[] filledProductIds = new ProductId[productIds.length];
		OrderCtnQty[] fillCtnQtys = new OrderCtnQty[productIds.length];
		OrderUnitQty[] fillUnitQtys = new OrderUnitQty[productIds.length];
		int j=0;
		if (productIds != null)
		{
			for (int i=0; i<productIds.length; i++)
			{
	
				if (reqItems.contains(new Integer(i)))
				{
					// Non-positive quantities are replaced with zero in the request arrays
					// themselves before they are copied.
					if (ctnQtys[i].internalValue() <= 0)
					{
						ctnQtys[i] = new OrderCtnQty(0);
					}
					if (unitQtys[i].internalValue() <= 0)
					{
						unitQtys[i] = new OrderUnitQty(0);
					}
					fillCtnQtys[j] = new OrderCtnQty(ctnQtys[i].internalValue());
					fillUnitQtys[j] = new OrderUnitQty(unitQtys[i].internalValue());
					filledProductIds[j] = new ProductId(productIds[i].internalValue());
				}
				
				// Runs for every row, so j always equals i and each selected row lands at its own
				// index while unselected slots stay null; e.g. three rows with 0 and 2 selected
				// give [p0, null, p2].
				j++;
				
			}
		}
		
		// Refreshed before the name check, so the list choices are rebuilt whether or not the add
		// goes ahead.
		jsp_getShoppingLists();

		//A list name is required
		if (name != null && !name.internalValue().equals(""))
		{
		    shoppingListId = shoppingService.findShoppingList(customer, name);
		    result = shoppingService.addShoppingItemsToShoppingList(shoppingListId,customer, filledProductIds, fillCtnQtys, fillUnitQtys);
		    // Clears the entered name after the add call.
		    name = new Name();
		}
		else
	    {
	        // A missing or empty name records a mandatory-field message against Name and skips the
	        // service call.
	        result.addMessage(MessageCodes.MANDATORY_FIELD, null, Name.class);
	    }
		
	    if (result.isInError())
	        messages = result.getMessagesAsArray();
	    
		return Targets.SEARCH_RESULTS;
	}
	
	/**
	 * Rebuilds shoppingLists from the lists a new ShoppingListService finds for the current
	 * customer.
	 */
	private void jsp_getShoppingLists()
	{
	    ShoppingListService browsingService = new ShoppingListService();
	    shoppingLists = new ShoppingListsWrapper(browsingService.findShoppingLists((Customer) customerObject.getValue()));
	}
}
