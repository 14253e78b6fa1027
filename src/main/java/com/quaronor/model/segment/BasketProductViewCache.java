package com.quaronor.model.segment;

import com.quaronor.model.field.ProductId;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The product views a basket's lines were chosen from, by product id, so that the basket can price
 * them without looking the products up again. A later view of a product replaces an earlier one.
 */
public class BasketProductViewCache implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Keyed by the id's text, so two ProductId objects with the same text share one entry.
   */
  private final Map<String, ProductView> views = new HashMap<String, ProductView>();

  public BasketProductViewCache() {
  }

  /**
   * Keep the views of the given products that the wrapper holds; ids the wrapper does not hold,
   * and a null wrapper or id array, are ignored.
   */
  public void addProductViewSubsetToCache(ProductViewWrapper wrapper, ProductId[] productIds) {
    if (wrapper == null || productIds == null) {
      return;
    }
    for (ProductId productId : productIds) {
      // Null ids in the array are skipped.
      if (productId != null) {
        ProductView view = wrapper.getProduct(productId);
        if (view != null) {
          // A later put replaces the earlier view of the same product.
          views.put(productId.getAsText(), view);
        }
      }
    }
  }

  /**
   * @return the kept view of a product, or null
   */
  public ProductView getProductView(ProductId productId) {
    // A null id gives null rather than failing.
    return productId == null ? null : views.get(productId.getAsText());
  }
}
