package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SequenceNumber;
import com.quaronor.model.field.ShoppingItemNumber;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.ShoppingTemplateViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ShoppingList;
import com.quaronor.service.ServiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a customer's shopping lists and their items.
 */
public class ShoppingListService {

  /**
   * Creates the service.
   */
  public ShoppingListService() {
  }

  /**
   * Return the customer's shopping lists (ShoppingList), leaving out the persisted basket's list
   * (BasketPersistenceManager.TEMP_ORDER_STR).
   */
  public List findShoppingLists(Customer customer) {
    try {
      return DataAccess.query(ShoppingList.class, "SELECT * FROM SHOPPINGLIST WHERE PILLARID = ? AND STATEID = ?"
          + " AND CUSTOMERID = ? AND LOCATE(?, NAME) <> 1 ORDER BY NAME", customer.getCustomerKey().pillarId,
          customer.stateId, customer.customerId, BasketPersistenceManager.TEMP_ORDER_STR);
    }
    catch (MetException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Return the id of the customer's list with this name, or null.
   */
  public ShoppingListId findShoppingList(Customer customer, Name name) throws MetException {
    Integer id = DataAccess.queryOne(Integer.class, "SELECT SHOPPINGLISTID FROM SHOPPINGLIST WHERE PILLARID = ?"
        + " AND STATEID = ? AND CUSTOMERID = ? AND NAME = ?", customer.getCustomerKey().pillarId, customer.stateId,
        customer.customerId, name);
    return id == null ? null : new ShoppingListId(id);
  }

  /**
   * Return the customer's list header.
   */
  public ShoppingList findShoppingList(Customer customer, ShoppingListId shoppingListId) throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.findShoppingList");
  }

  /**
   * Return the id when it is this customer's list, else the id of the customer's list with this name, or
   * null.
   */
  public ShoppingListId validateShoppingListId(Customer customer, ShoppingListId shoppingListId, Name name)
      throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.validateShoppingListId");
  }

  /**
   * Return the list's items as priced product views, in saved or default order, with or without the saved
   * quantities.
   */
  public ShoppingTemplateViewWrapper findProductsByShoppingList(Customer customer,
      ShoppingListId shoppingListId, boolean useSavedSequence, boolean withSavedQuantities)
      throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.findProductsByShoppingList");
  }

  /**
   * Add the items to the list (the arrays are index-aligned and may hold nulls; a null id means no such
   * list); errors go into the messages.
   */
  public ServiceResult addShoppingItemsToShoppingList(ShoppingListId shoppingListId, Customer customer,
      ProductId[] productIds, OrderCtnQty[] ctnQtys, OrderUnitQty[] unitQtys) throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.addShoppingItemsToShoppingList");
  }

  /**
   * Delete the items given by item number (the arrays may hold nulls) and return the list's id value.
   */
  public int deleteShoppingItemsFromShoppingList(ShoppingListId shoppingListId, Customer customer,
      ProductId[] productIds, OrderCtnQty[] ctnQtys, OrderUnitQty[] unitQtys,
      ShoppingItemNumber[] itemNumbers) throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.deleteShoppingItemsFromShoppingList");
  }

  /**
   * Delete the list and its items.
   */
  public void deleteShoppingList(ShoppingListId shoppingListId) throws MetException {
    DataAccess.update("DELETE FROM SHOPPINGITEM WHERE SHOPPINGLISTID = ?", shoppingListId);
    DataAccess.update("DELETE FROM SHOPPINGLIST WHERE SHOPPINGLISTID = ?", shoppingListId);
  }

  /**
   * Rename the list.
   */
  public void renameShoppingList(ShoppingListId shoppingListId, Name name) throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.renameShoppingList");
  }

  /**
   * Save the new order of the list's items (index-aligned with the items) and return the list.
   */
  public ShoppingList resequenceShoppingList(Customer customer, ShoppingListId shoppingListId,
      SequenceNumber[] sequenceNumbers) throws MetException {
    throw new UnsupportedOperationException("ShoppingListService.resequenceShoppingList");
  }

  /**
   * Create the list "name" for basket.getCustomer() from the basket's lines, available then unavailable
   * (products and quantities; the free lines of advertised bonuses are left out); a name the customer
   * already uses is an error in the messages.
   */
  public ServiceResult saveBasketAsShoppingList(Name name, Basket basket) throws MetException {
    ServiceResult result = new ServiceResult();
    Customer customer = basket.getCustomer();
    if (findShoppingList(customer, name) != null) {
      result.addMessage(MessageCodes.ALREADY_EXISTS, null, Name.class);
      return result;
    }
    int id = (int) DataAccess.insert("INSERT INTO SHOPPINGLIST (PILLARID, STATEID, CUSTOMERID, NAME) VALUES (?, ?, ?, ?)",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId, name);
    List<BasketLine> lines = new ArrayList<BasketLine>(basket.getLinesAvailable());
    lines.addAll(basket.getLinesUnavailable());
    int number = 0;
    for (BasketLine line : lines) {
      if (!line.isBonus.internalValue() || line.bookingId.internalValue() <= 0) {
        number++;
        DataAccess.update("INSERT INTO SHOPPINGITEM (SHOPPINGLISTID, SHOPPINGITEMNUMBER, PRODUCTID, CTNQTY, UNITQTY,"
            + " SEQUENCENUMBER) VALUES (?, ?, ?, ?, ?, ?)", id, number, line.getProductId(), line.ctnQty.internalValue(),
            line.unitQty.internalValue(), number);
      }
    }
    return result;
  }
}
