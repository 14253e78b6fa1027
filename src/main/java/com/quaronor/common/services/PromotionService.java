package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.PromotionView;
import com.quaronor.model.segment.db.Customer;

import java.util.List;

/**
 * Finds the promotions that apply to a customer, with their products.
 */
public class PromotionService {

  /**
   * Creates the service.
   */
  public PromotionService() {
  }

  /**
   * Say whether any promotion applies to the customer, and set customer.showPromotion accordingly.
   */
  public boolean hasPromotions(Customer customer) throws MetException {
    boolean promotions = customer.showPromotion.internalValue() && DataAccess.queryOne(Integer.class,
        "SELECT COUNT(*) FROM PROMOTION WHERE STATEID = ? AND (BUSINESSID IS NULL OR BUSINESSID = ?)"
        + " AND CURRENT_DATE BETWEEN PROMOTIONSTART AND PROMOTIONEND AND RIGHT(PROMOTIONTYPE, 2) NOT IN (?, ?)",
        customer.stateId, customer.businessId, ProductView.PROMO_TYPE_GA_SUBSTRING,
        ProductView.PROMO_TYPE_UN_SUBSTRING) > 0;
    customer.showPromotion.internalValue(promotions);
    return promotions;
  }

  /**
   * Return the customer's current promotions.
   */
  public List findPromotions(Customer customer) throws MetException {
    throw new UnsupportedOperationException("PromotionService.findPromotions");
  }

  /**
   * Return one promotion with its products (with start and end dates).
   */
  public PromotionView findPromotion(Customer customer, PromotionType promotionType) throws MetException {
    throw new UnsupportedOperationException("PromotionService.findPromotion");
  }

  /**
   * Return all the customer's promotions merged into one view.
   */
  public PromotionView findPromotionsAll(Customer customer) throws MetException {
    throw new UnsupportedOperationException("PromotionService.findPromotionsAll");
  }

  /**
   * Return the promotion rows the turn-in product searches pass to ProductViewWrapper.getCopy.
   */
  public List findPromotionSegments(Customer customer) throws MetException {
    throw new UnsupportedOperationException("PromotionService.findPromotionSegments");
  }
}
