package com.quaronor.eai.util;

import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.IBasketPersister;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

/**
 * Attached to a customer's basket, it saves the basket as the customer's persisted basket (see
 * BasketPersistenceManager) each time the basket's lines change, and deletes the saved copy when
 * they are all gone. Attaching it to a basket saves nothing, so the empty basket of a new session
 * leaves the saved copy there to be reloaded.
 */
public class PersistentBasketHelper implements IBasketPersister {

  private static final long serialVersionUID = 1L;

  private final Customer customer;
  private Basket basket;

  public PersistentBasketHelper(Customer customer, Basket basket) {
    this.customer = customer;
    this.basket = basket;
  }

  /**
   * Save the basket, or delete the saved copy when the basket is empty. A failure is logged: the
   * basket action goes on without the saved copy.
   */
  public void basketChanged(Basket changed) {
    // Changes of any other basket are ignored, and so is every change once the helper is detached.
    if (changed != basket) {
      return;
    }
    try {
      // Lines left unavailable keep the basket from counting as empty, so the basket is saved with
      // them.
      if (basket.getItemCount() == 0 && basket.getLinesUnavailable().isEmpty()) {
        BasketPersistenceManager.deletePersistedTemplate(customer);
      }
      else {
        BasketPersistenceManager.persistBasket(customer, basket);
      }
    } catch (Exception e) {
      Log.warn(this, "The basket of customer " + customer.customerId.internalValue() + " was not persisted: " + e);
    }
  }

  /**
   * Detach this helper from its basket.
   */
  public void removePersistentBasketHelper() {
    // The basket's persister is cleared only when it is still this helper, so a helper attached
    // since then stays in place.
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
