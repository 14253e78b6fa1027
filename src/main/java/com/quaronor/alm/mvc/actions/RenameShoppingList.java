/*
 * Renames a customer's shopping list. validate fills shoppingLists with the customer's lists and
 * checks the new name: it must be present, at most 30 characters, and not equal to any existing
 * list's trimmed name. It returns a single message for the first check that fails, or null if all
 * pass. perform renames only when the list id is found for that customer, then targets the
 * shoppingLists action.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ShoppingList;

import java.util.ArrayList;
import java.util.List;

public class RenameShoppingList extends ActionBase {

	public ShoppingListId shoppingListId;

	public CustomerWrapper customerWrapper;

	public Name name;

	/**
	 * Created here so validate can set its value before any check runs; it is filled even when a
	 * check then fails.
	 */
	public ShoppingListsWrapper shoppingLists = new ShoppingListsWrapper();

	public Message[] validate() throws MetException {
		ShoppingListService service = new ShoppingListService();
		shoppingLists.setValue(service
				.findShoppingLists((Customer) customerWrapper.getValue()));

		if (!FieldUtility.isStringFieldPopulated(name))
			return new Message[] { new MessageBase(
					MessageCodes.MANDATORY_FIELD, null, Name.class) };

		// The length is taken on the untrimmed value, so a 31-character name fails here.
		if (name.internalValue().length() > 30)
			return new Message[] { new MessageBase(MessageCodes.NAME_INVALID,
					null, Name.class) };
		if (FieldUtility.isStringFieldPopulated(name)) {
			try {
				List results = new ArrayList();

				results = service
						.findShoppingLists((Customer) customerWrapper.getValue());
				for (int i = 0; i < results.size(); i++) {
					// Stored names are trimmed but the new name is not, so "Weekly " does not
					// match a stored "Weekly".
					if (((ShoppingList) (results.get(i))).name.internalValue()
							.trim().equals(name.internalValue())) {
						return new Message[] { new MessageBase(
								MessageCodes.INVALID_NAME, null, Name.class) };
					}
				}
			} catch (Exception e) {
				// Any exception during the duplicate search returns null, the same result as
				// passing validation.
				return null;
			}
		}
		return null;
	}

	public ActionTarget perform() throws MetException {
		ShoppingListService service = new ShoppingListService();
		// The list is looked up within the current customer's lists; with no match nothing is
		// renamed, but the same target is still returned.
		if (service.findShoppingList((Customer) customerWrapper.getValue(), shoppingListId) != null)
			service.renameShoppingList(shoppingListId, name);

		return new ActionTargetBase(Actions.shoppingLists);
	}
}
