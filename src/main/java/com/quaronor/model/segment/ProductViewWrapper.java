package com.quaronor.model.segment;

import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.PromotionalProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * An ordered list of product views, e.g. a catalogue page or a search result, that can be
 * filtered in place and copied with a customer's promotions applied.
 */
public class ProductViewWrapper implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Final and never replaced; the filters remove from this list in place, so every holder of this
   * wrapper sees the shorter list.
   */
  private final List<ProductView> products = new ArrayList<ProductView>();

  public ProductViewWrapper() {
  }

  public ProductViewWrapper(List<? extends ProductView> products) {
    // Copies the references into this wrapper's own list, so later changes to the given list do
    // not reach it. The views themselves are shared, not copied.
    this.products.addAll(products);
  }

  /**
   * Add a view at the end.
   */
  public void add(ProductView product) {
    products.add(product);
  }

  public int size() {
    return products.size();
  }

  public ProductView getProduct(int index) {
    return products.get(index);
  }

  /**
   * @return the first view of the product with this id, or null
   */
  public ProductView getProduct(ProductId productId) {
    for (ProductView product : products) {
      // Ids are matched by their text, so two different ProductId objects with the same text
      // match. A null id throws.
      if (product.getProductId().getAsText().equals(productId.getAsText())) {
        return product;
      }
    }
    return null;
  }

  /**
   * Keep only the products whose id or description contains the text, ignoring case; a null or
   * empty text keeps all.
   */
  public void filter(String text) {
    if (text == null || text.trim().length() == 0) {
      return;
    }
    // Trimmed and lower-cased once, outside the loop. For example, " Lager " looks for "lager".
    String wanted = lower(text.trim());
    // Removal goes through the iterator because removing from the list inside a for-each loop
    // throws ConcurrentModificationException.
    for (Iterator<ProductView> it = products.iterator(); it.hasNext();) {
      ProductView product = it.next();
      // A match in either the id or the description keeps the product. For example, "lager" keeps
      // a product described as "Pale Lager" whatever its id.
      if (!lower(product.getProductId().getAsText()).contains(wanted)
          && !lower(product.getProductDescription().getAsText()).contains(wanted)) {
        it.remove();
      }
    }
  }

  /**
   * Keep only the products whose id contains the first text and whose description contains the
   * second, ignoring case; a null or empty text does not restrict.
   */
  public void filter(String productIdText, String descriptionText) {
    String wantedId = productIdText == null ? "" : lower(productIdText.trim());
    String wantedDescription = descriptionText == null ? "" : lower(descriptionText.trim());
    for (Iterator<ProductView> it = products.iterator(); it.hasNext();) {
      ProductView product = it.next();
      // Both criteria must hold here, unlike the one-text filter: a product is dropped as soon as
      // either one fails.
      if (!lower(product.getProductId().getAsText()).contains(wantedId)
          || !lower(product.getProductDescription().getAsText()).contains(wantedDescription)) {
        it.remove();
      }
    }
  }

  /**
   * @param customer the customer the copy is for
   * @param promotions the customer's current promotions: PromotionalProduct rows; other elements
   *          are ignored
   * @return a new wrapper of new views of the same products, in the same order, each put in the
   *         promotion the list gives for its product id (and the customer's state, when the row
   *         names one); a view the list does not name keeps its promotion. This wrapper is left as
   *         it is.
   */
  public ProductViewWrapper getCopy(Customer customer, List<?> promotions) {
    ProductViewWrapper copy = new ProductViewWrapper();
    for (ProductView product : products) {
      // Each view is rebuilt through the copy constructor before its promotion is set, so this
      // wrapper's views are not the ones changed.
      ProductView view = new ProductView(product);
      PromotionalProduct promotion = findPromotion(customer, promotions, product.getProductId());
      // Without a matching row the copy keeps whatever promotion the copy constructor carried
      // over.
      if (promotion != null) {
        view.setPromotionalProduct(promotion);
      }
      copy.add(view);
    }
    return copy;
  }

  private static PromotionalProduct findPromotion(Customer customer, List<?> promotions,
      ProductId productId) {
    if (promotions == null) {
      return null;
    }
    // The first matching row wins, so the list's order decides between a stateless row and a row
    // for the customer's state.
    for (Object element : promotions) {
      if (element instanceof PromotionalProduct) {
        PromotionalProduct promotion = (PromotionalProduct) element;
        PromotionalProduct.PromotionalProductPK key = promotion.getPromotionalProductKey();
        // A row with no state applies in every state, and with no customer any state matches.
        // Customer.stateId is the key's own state field.
        boolean sameState = key.stateId.getValue() == null || customer == null
            || key.stateId.getAsText().equals(customer.stateId.getAsText());
        if (sameState && key.productId.getAsText().equals(productId.getAsText())) {
          return promotion;
        }
      }
    }
    return null;
  }

  private static String lower(String text) {
    // A fixed locale keeps matching independent of the server's default. Under a Turkish default,
    // "I" would lower to a dotless i.
    return text.toLowerCase(Locale.ENGLISH);
  }
}
