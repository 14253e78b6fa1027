package com.quaronor.eai.util;

import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.IBasketPersister;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

/**
 * Attached to a customer's basket, it saves the basket as the customer's persisted basket (see
 * BasketPersistenceManager) when it is made, so each basket action saves the basket as it stands.
 * An empty basket is not saved: the persisted basket is deleted only when the customer empties the
 * basket or orders it, and stays there to be reloaded into the empty basket of a new session.
 */
public class PersistentBasketHelper implements IBasketPersister {

  private static final long serialVersionUID = 1L;

  private final Customer customer;
  private Basket basket;

  /**
   * Save the basket, unless it is empty, as the customer's persisted basket. A failure is logged:
   * the basket action goes on without the saved copy.
   */
  public PersistentBasketHelper(Customer customer, Basket basket) {
    this.customer = customer;
    this.basket = basket;
    if (customer == null || basket == null || basket.getItemCount() == 0 && basket.getLinesUnavailable().isEmpty()) {
      return;
    }
    try {
      BasketPersistenceManager.persistBasket(customer, basket);
    } catch (Exception e) {
      Log.warn(this, "The basket of customer " + customer.customerId.internalValue() + " was not persisted: " + e);
    }
  }

  /**
   * Detach this helper from its basket.
   */
  public void removePersistentBasketHelper() {
    if (basket != null && basket.getIBasketPersister() == this) {
      basket.setIBasketPersister(null);
    }
    basket = null;
  }

  /**
   * @return the customer whose basket this helper saves
   */
  public Customer getCustomer() {
    return customer;
  }
}
