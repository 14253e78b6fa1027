package com.quaronor.model.segment;

import com.quaronor.model.field.CustomerRef;
import com.quaronor.model.field.Price;
import com.quaronor.model.field.RefSupplierRepId;
import com.quaronor.model.field.SpecialInstructions;
import com.quaronor.model.field.SuppRepStateId;
import com.quaronor.model.field.SupplierRefCode;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer's basket: the available and the unavailable lines in the order added, a cache of the
 * product views they came from, and its persister. The public fields carry the order details.
 */
public class Basket implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Fixed once the basket is built; there is no setter.
   */
  private Customer customer;
  private List<BasketLine> linesAvailable = new ArrayList<BasketLine>();
  private List<BasketLine> linesUnavailable = new ArrayList<BasketLine>();
  private BasketProductViewCache basketProductViewCache = new BasketProductViewCache();
  /**
   * Null until a persister is set; linesChanged then skips the notice.
   */
  private IBasketPersister basketPersister;

  /** The existing order the lines are added to (substitutions), unset for a new order */
  public WebOrderId orderId = new WebOrderId();
  public CustomerRef customerRef = new CustomerRef();
  public SpecialInstructions specialInstructions = new SpecialInstructions();
  public SupplierRefCode supRefCode = new SupplierRefCode();
  public RefSupplierRepId refSupplierRepId = new RefSupplierRepId();
  public SuppRepStateId suppRepStateId = new SuppRepStateId();

  public Basket(Customer customer) {
    this.customer = customer;
  }

  /**
   * A basket of lines for an existing order
   */
  public Basket(Customer customer, WebOrderId orderId) {
    this(customer);
    // The given id object itself is kept, so later changes to it show here.
    this.orderId = orderId;
  }

  public Customer getCustomer() {
    return customer;
  }

  /**
   * @return the available lines; the list itself, so changes to it change the basket
   */
  public List<BasketLine> getLinesAvailable() {
    return linesAvailable;
  }

  /**
   * @return the unavailable lines; the list itself, so changes to it change the basket
   */
  public List<BasketLine> getLinesUnavailable() {
    return linesUnavailable;
  }

  /**
   * @return the first available line, else the first unavailable line
   */
  public BasketLine getFirstLine() {
    // Throws IndexOutOfBoundsException when both lists are empty.
    return (linesAvailable.isEmpty() ? linesUnavailable : linesAvailable).get(0);
  }

  /**
   * Add a line at the end of the available lines.
   */
  public void addAvailableLine(BasketLine line) {
    linesAvailable.add(line);
    // The notice comes after the add, so the persister sees the new line.
    linesChanged();
  }

  /**
   * Add a line at the end of the unavailable lines.
   */
  public void addUnavailableLine(BasketLine line) {
    linesUnavailable.add(line);
    linesChanged();
  }

  /**
   * Remove the available line at an index; an index outside the list is ignored.
   */
  public void removeAvailableLine(int index) {
    // An index from outside the list removes nothing and sends no notice.
    if (index >= 0 && index < linesAvailable.size()) {
      linesAvailable.remove(index);
      linesChanged();
    }
  }

  /**
   * Remove the unavailable line at an index; an index outside the list is ignored.
   */
  public void removeUnavailableLine(int index) {
    if (index >= 0 && index < linesUnavailable.size()) {
      linesUnavailable.remove(index);
      linesChanged();
    }
  }

  /**
   * Remove all lines, available and unavailable.
   */
  public void empty() {
    // Both lists are cleared before a single notice, so the persister is called once.
    linesAvailable.clear();
    linesUnavailable.clear();
    linesChanged();
  }

  /**
   * Tell the persister, if there is one, that the lines changed; the methods above do it, and so
   * must whoever changes the lists or their lines directly.
   */
  public void linesChanged() {
    if (basketPersister != null) {
      basketPersister.basketChanged(this);
    }
  }

  /**
   * @return the number of available lines
   */
  public int getItemCount() {
    // Unavailable lines are not counted.
    return linesAvailable.size();
  }

  /**
   * @return the sum of the line prices of the available lines, in cents (bonus lines are free)
   */
  public Price getTotalPrice() {
    // Summed in long so the running total cannot overflow; for example, lines of 1500 and 2250
    // give 3750.
    long total = 0;
    for (BasketLine line : linesAvailable) {
      total += line.getLinePrice().internalValue();
    }
    return new Price((int) total);
  }

  public BasketProductViewCache getBasketProductViewCache() {
    return basketProductViewCache;
  }

  public void setBasketProductViewCache(BasketProductViewCache basketProductViewCache) {
    // Replacing the cache drops every view kept so far.
    this.basketProductViewCache = basketProductViewCache;
  }

  /**
   * @return what keeps a copy of the basket outside the session, or null
   */
  public IBasketPersister getIBasketPersister() {
    return basketPersister;
  }

  public void setIBasketPersister(IBasketPersister basketPersister) {
    // Set this to null to stop the change notices.
    this.basketPersister = basketPersister;
  }
}
