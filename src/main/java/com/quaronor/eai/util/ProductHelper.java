package com.quaronor.eai.util;

import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.ProductView;

/**
 * Reads a product's universal deal in one static call, using the product display helper
 * (com.quaronor.alm.util.ui.ProductHelper) that holds the rule.
 */
public class ProductHelper {

  /**
   * Only the static method is used; no instances are made.
   */
  private ProductHelper() {
  }

  /**
   * @return the product's universal deal including GST, 0 when it has none
   */
  public static UniversalDealIncGST getUniversalDealIncGSTForProduct(ProductView product) {
    // A new display helper is made for each call, since the product is set on it before the deal
    // is read.
    com.quaronor.alm.util.ui.ProductHelper helper = new com.quaronor.alm.util.ui.ProductHelper();
    helper.setProduct(product);
    return helper.getUniversalDealIncGSTForProduct();
  }
}
