package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.FieldUtility;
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
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.ShoppingItemView;
import com.quaronor.model.segment.ShoppingTemplateViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ShoppingList;
import com.quaronor.service.ServiceResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a customer's shopping lists and their items.
 */
public class ShoppingListService {

  /** A shopping list with its id */
  public static class Listed extends ShoppingList {
    private static final long serialVersionUID = 1L;

    /**
     * Filled from SHOPPINGLISTID by the SELECT * queries.
     */
    public ShoppingListId shoppingListId = new ShoppingListId();
  }

  /** A shopping item row */
  public static class Item {
    public ShoppingItemNumber shoppingItemNumber = new ShoppingItemNumber();
    public ProductId productId = new ProductId();
    public OrderCtnQty ctnQty = new OrderCtnQty();
    public OrderUnitQty unitQty = new OrderUnitQty();
  }

  /**
   * Takes pillar, state and customer ids in that order. Lookups by id go through it, so another
   * customer's list is never found.
   */
  private static final String OWN = "SELECT * FROM SHOPPINGLIST WHERE PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?";

  /**
   * Creates the service.
   */
  public ShoppingListService() {
  }

  /**
   * Return the customer's shopping lists (Listed, by name), leaving out the persisted basket's list
   * (BasketPersistenceManager.TEMP_ORDER_STR).
   */
  public List findShoppingLists(Customer customer) {
    try {
      // LOCATE(...) <> 1 drops only names that start with the basket prefix; a name holding it
      // elsewhere is still listed.
      return DataAccess.query(Listed.class, OWN + " AND LOCATE(?, NAME) <> 1 ORDER BY NAME",
          customer.getCustomerKey().pillarId, customer.stateId, customer.customerId,
          BasketPersistenceManager.TEMP_ORDER_STR);
    }
    catch (MetException e) {
      // The method declares no checked exception, so a data error becomes unchecked.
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
    // Null when the customer has no list with exactly that name.
    return id == null ? null : new ShoppingListId(id);
  }

  /**
   * Return the customer's list (Listed), or null when the customer has no list of that id.
   */
  public ShoppingList findShoppingList(Customer customer, ShoppingListId shoppingListId) throws MetException {
    // Null also when the id exists but belongs to another customer.
    return DataAccess.queryOne(Listed.class, OWN + " AND SHOPPINGLISTID = ?", customer.getCustomerKey().pillarId,
        customer.stateId, customer.customerId, shoppingListId);
  }

  /**
   * Return the id when it is this customer's list, else the id of the customer's list with this name, or
   * null.
   */
  public ShoppingListId validateShoppingListId(Customer customer, ShoppingListId shoppingListId, Name name)
      throws MetException {
    // An unknown or foreign id does not fail; the name is tried next.
    if (FieldUtility.isFieldPopulated(shoppingListId) && findShoppingList(customer, shoppingListId) != null) {
      return shoppingListId;
    }
    return FieldUtility.isStringFieldPopulated(name) ? findShoppingList(customer, name) : null;
  }

  /**
   * Return the items of the customer's list (ShoppingItemView, priced for the customer; items whose
   * product the customer's state does not sell are left out), in saved order or else in catalogue order,
   * with or without the saved quantities.
   */
  public ShoppingTemplateViewWrapper findProductsByShoppingList(Customer customer,
      ShoppingListId shoppingListId, boolean useSavedSequence, boolean withSavedQuantities)
      throws MetException {
    List<ShoppingItemView> items = new ArrayList<ShoppingItemView>();
    // An unknown or foreign list gives an empty wrapper, not null.
    if (findShoppingList(customer, shoppingListId) == null) {
      return new ShoppingTemplateViewWrapper(items);
    }
    ProductViewWrapper views = ProductViews.load(customer, "p.PRODUCTID IN (SELECT PRODUCTID FROM SHOPPINGITEM"
        + " WHERE SHOPPINGLISTID = ?)", shoppingListId);
    // Product id to its index in load order. It serves as the membership test and as the catalogue
    // sort key.
    final Map<String, Integer> position = new HashMap<String, Integer>();
    for (int i = 0; i < views.size(); i++) {
      position.put(views.getProduct(i).getProductId().internalValue(), i);
    }
    // Saved order is by sequence number; item number breaks ties.
    for (Item item : DataAccess.query(Item.class, "SELECT * FROM SHOPPINGITEM WHERE SHOPPINGLISTID = ?"
        + " ORDER BY SEQUENCENUMBER, SHOPPINGITEMNUMBER", shoppingListId)) {
      // Items whose product did not load, because the customer's state does not sell it, are
      // skipped.
      if (position.containsKey(item.productId.internalValue())) {
        ShoppingItemView view = new ShoppingItemView(views.getProduct(item.productId));
        view.shoppingItemNumber = item.shoppingItemNumber;
        if (withSavedQuantities) {
          view.ctnQty = item.ctnQty;
          view.unitQty = item.unitQty;
        }
        items.add(view);
      }
    }
    if (!useSavedSequence) {
      // Collections.sort is stable. The index difference cannot overflow, since both values are
      // list positions.
      Collections.sort(items, (a, b) -> position.get(a.getProductId().internalValue())
          - position.get(b.getProductId().internalValue()));
    }
    return new ShoppingTemplateViewWrapper(items);
  }

  /**
   * Add the products to the customer's list (the arrays are index-aligned and may hold nulls; a null id
   * means no such list): a product already on the list takes the new quantities, a new one goes to the
   * end. A product the customer may not order is an error in the messages, and nothing is added.
   */
  public ServiceResult addShoppingItemsToShoppingList(ShoppingListId shoppingListId, Customer customer,
      ProductId[] productIds, OrderCtnQty[] ctnQtys, OrderUnitQty[] unitQtys) throws MetException {
    ServiceResult result = new ServiceResult();
    // An unknown, foreign or null list reports the name as missing, and nothing is written.
    if (shoppingListId == null || findShoppingList(customer, shoppingListId) == null) {
      result.addMessage(MessageCodes.MANDATORY_FIELD, null, Name.class);
      return result;
    }
    ProductService products = new ProductService();
    // Every product is checked before any write. Each message carries the array index of the bad
    // product.
    for (int i = 0; i < productIds.length; i++) {
      if (productIds[i] != null && !products.isInRange(productIds[i], customer)) {
        result.addMessage(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null, ProductId.class, i);
      }
    }
    // result.isOk() stays false after any message, so an invalid product stops all writes.
    for (int i = 0; i < productIds.length && result.isOk(); i++) {
      // Update first; zero rows changed means the product is not on the list yet.
      if (productIds[i] != null && DataAccess.update("UPDATE SHOPPINGITEM SET CTNQTY = ?, UNITQTY = ?"
          + " WHERE SHOPPINGLISTID = ? AND PRODUCTID = ?", ctnQtys[i], unitQtys[i], shoppingListId,
          productIds[i]) == 0) {
        // Number and sequence are each one past the list's maximum. For example, items 1..3 with
        // sequence up to 5 give item 4 at sequence 6. COALESCE makes an empty list start at 1.
        DataAccess.update("INSERT INTO SHOPPINGITEM (SHOPPINGLISTID, SHOPPINGITEMNUMBER, PRODUCTID, CTNQTY, UNITQTY,"
            + " SEQUENCENUMBER) SELECT ?, COALESCE(MAX(SHOPPINGITEMNUMBER), 0) + 1, ?, ?, ?,"
            + " COALESCE(MAX(SEQUENCENUMBER), 0) + 1 FROM SHOPPINGITEM WHERE SHOPPINGLISTID = ?", shoppingListId,
            productIds[i], ctnQtys[i], unitQtys[i], shoppingListId);
      }
    }
    return result;
  }

  /**
   * Delete the items given by item number (the arrays may hold nulls) from the customer's list and return
   * the list's id value.
   */
  public int deleteShoppingItemsFromShoppingList(ShoppingListId shoppingListId, Customer customer,
      ProductId[] productIds, OrderCtnQty[] ctnQtys, OrderUnitQty[] unitQtys,
      ShoppingItemNumber[] itemNumbers) throws MetException {
    // For another customer's list nothing is deleted, but the id is still returned.
    if (findShoppingList(customer, shoppingListId) != null) {
      // Items are picked by item number alone; null entries are skipped.
      for (ShoppingItemNumber number : itemNumbers) {
        if (number != null) {
          DataAccess.update("DELETE FROM SHOPPINGITEM WHERE SHOPPINGLISTID = ? AND SHOPPINGITEMNUMBER = ?",
              shoppingListId, number);
        }
      }
    }
    return shoppingListId.internalValue();
  }

  /**
   * Delete the list and its items.
   */
  public void deleteShoppingList(ShoppingListId shoppingListId) throws MetException {
    // Items go before the list, so no item row is left pointing at a deleted list.
    DataAccess.update("DELETE FROM SHOPPINGITEM WHERE SHOPPINGLISTID = ?", shoppingListId);
    DataAccess.update("DELETE FROM SHOPPINGLIST WHERE SHOPPINGLISTID = ?", shoppingListId);
  }

  /**
   * Rename the list.
   */
  public void renameShoppingList(ShoppingListId shoppingListId, Name name) throws MetException {
    DataAccess.update("UPDATE SHOPPINGLIST SET NAME = ?, UPDATEDDATE = LOCALTIMESTAMP WHERE SHOPPINGLISTID = ?", name,
        shoppingListId);
  }

  /**
   * Save the new order of the customer's list: the numbers are index-aligned with the items in saved
   * order; the items are numbered 1, 2 ... by them, items with equal (or no) numbers keeping their
   * order. Return the list.
   */
  public ShoppingList resequenceShoppingList(Customer customer, ShoppingListId shoppingListId,
      final SequenceNumber[] sequenceNumbers) throws MetException {
    // Saved order without quantities; the sequence numbers are index-aligned with this order.
    ShoppingTemplateViewWrapper items = findProductsByShoppingList(customer, shoppingListId, true, false);
    List<Integer> order = new ArrayList<Integer>();
    for (int i = 0; i < items.size(); i++) {
      order.add(i);
    }
    // A stable sort, so equal numbers keep their saved order, and missing ones sort last. For
    // example, [3, none, 1] orders items 2, 0, 1.
    Collections.sort(order, (a, b) -> Integer.compare(sequence(sequenceNumbers, a), sequence(sequenceNumbers, b)));
    // Writes ranks 1..n, so gaps and duplicates in the given numbers disappear.
    for (int rank = 0; rank < order.size(); rank++) {
      DataAccess.update("UPDATE SHOPPINGITEM SET SEQUENCENUMBER = ? WHERE SHOPPINGLISTID = ?"
          + " AND SHOPPINGITEMNUMBER = ?", rank + 1, shoppingListId,
          ((ShoppingItemView) items.getProduct(order.get(rank))).shoppingItemNumber);
    }
    return findShoppingList(customer, shoppingListId);
  }

  /**
   * A missing array, an index past its end or an unpopulated number counts as Integer.MAX_VALUE.
   */
  private static int sequence(SequenceNumber[] numbers, int index) {
    return numbers != null && index < numbers.length && FieldUtility.isFieldPopulated(numbers[index])
        ? numbers[index].internalValue() : Integer.MAX_VALUE;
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
    // The generated list id, used as SHOPPINGLISTID for the items below.
    int id = (int) DataAccess.insert("INSERT INTO SHOPPINGLIST (PILLARID, STATEID, CUSTOMERID, NAME) VALUES (?, ?, ?, ?)",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId, name);
    // Available lines first, then unavailable, which sets the saved sequence.
    List<BasketLine> lines = new ArrayList<BasketLine>(basket.getLinesAvailable());
    lines.addAll(basket.getLinesUnavailable());
    int number = 0;
    for (BasketLine line : lines) {
      // Only bonus lines with a booking id above 0 are left out; bonus lines without a booking are
      // kept.
      if (!line.isBonus.internalValue() || line.bookingId.internalValue() <= 0) {
        // Counts kept lines only, so item numbers and sequence run 1, 2 ... without gaps.
        number++;
        DataAccess.update("INSERT INTO SHOPPINGITEM (SHOPPINGLISTID, SHOPPINGITEMNUMBER, PRODUCTID, CTNQTY, UNITQTY,"
            + " SEQUENCENUMBER) VALUES (?, ?, ?, ?, ?, ?)", id, number, line.getProductId(), line.ctnQty.internalValue(),
            line.unitQty.internalValue(), number);
      }
    }
    return result;
  }
}
