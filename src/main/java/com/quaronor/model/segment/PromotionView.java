/*
 * Holds a promotion's description, set only by the constructor, together with the views of its
 * products.
 */
package com.quaronor.model.segment;

import com.quaronor.model.field.PromotionDescription;

import java.io.Serializable;

/**
 * A promotion with the views of its products.
 */
public class PromotionView implements Serializable {

  private static final long serialVersionUID = 1L;

  private PromotionDescription promotionDescription;

  /**
   * Starts empty; callers fill it through the wrapper's add and may filter or copy it.
   */
  public ProductViewWrapper productViewWrapper = new ProductViewWrapper();

  public PromotionView(PromotionDescription promotionDescription) {
    this.promotionDescription = promotionDescription;
  }

  public PromotionDescription getPromotionDescription() {
    return promotionDescription;
  }
}
