package com.quaronor.eai.util;

import com.quaronor.common.services.ShoppingListService;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

/**
 * Keeps a copy of a customer's basket as that customer's temporary shopping list, named
 * TEMP_ORDER_STR + customer id + "_" + state id, so that the basket can be reloaded at the next
 * sign-in.
 */
public class BasketPersistenceManager {

  /** The start of the name of the shopping list that holds a customer's persisted basket */
  public static final String TEMP_ORDER_STR = "TEMP_ORDER_";

  /**
   * Only static methods; no instances are made.
   */
  private BasketPersistenceManager() {
  }

  /**
   * @return the name of the shopping list that holds the customer's persisted basket
   */
  static Name templateName(Customer customer) {
    // A customer id of 1234 in state 2 gives "TEMP_ORDER_1234_2", so each customer and state has a
    // list of its own.
    return new Name(TEMP_ORDER_STR + customer.customerId.internalValue() + "_" + customer.stateId.internalValue());
  }

  /**
   * Delete the customer's persisted basket, if there is one.
   */
  public static void deletePersistedTemplate(Customer customer) throws MetException {
    // With no customer there is no list to look up, and no service is made.
    if (customer == null) {
      return;
    }
    ShoppingListService service = new ShoppingListService();
    ShoppingListId shoppingListId = service.findShoppingList(customer, templateName(customer));
    if (shoppingListId != null) {
      service.deleteShoppingList(shoppingListId);
    }
  }

  /**
   * Replace the customer's persisted basket with the lines of this basket.
   */
  static void persistBasket(Customer customer, Basket basket) throws MetException {
    // The old list goes first, so only one list carries the name once the new one is saved.
    deletePersistedTemplate(customer);
    ServiceResult result = new ShoppingListService().saveBasketAsShoppingList(templateName(customer), basket);
    // A null result counts as success. On error, only the first message's code goes into the
    // exception.
    if (result != null && result.isInError()) {
      throw new MetException("The basket of customer " + customer.customerId.internalValue() + " in state "
          + customer.stateId.internalValue() + " was not saved: " + result.getMessagesAsArray()[0].getCode());
    }
    Log.debug(BasketPersistenceManager.class, "Persisted the basket of customer " + customer.customerId.internalValue()
        + " in state " + customer.stateId.internalValue() + " (" + basket.getItemCount() + " lines)");
  }
}
