package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PromotionDescription;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.PromotionView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.PromotionalProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the promotions that apply to a customer, with their products.
 */
public class PromotionService {

  /**
   * Joins each promotional product to its promotion by state and type. The promotion and the
   * product row must both be current today. Takes the state id, then the business id; a promotion
   * with no business id applies to every business.
   */
  private static final String CURRENT = " FROM PROMOTIONALPRODUCT pp JOIN PROMOTION pr ON pr.STATEID = pp.STATEID"
      + " AND pr.PROMOTIONTYPE = pp.PROMOTIONTYPE WHERE pp.STATEID = ? AND (pr.BUSINESSID IS NULL OR pr.BUSINESSID = ?)"
      + " AND CURRENT_DATE BETWEEN pr.PROMOTIONSTART AND pr.PROMOTIONEND"
      + " AND CURRENT_DATE BETWEEN pp.PROMOTIONSTART AND pp.PROMOTIONEND";

  /** The condition that a promotion is not an allowance; it takes the two allowance type suffixes */
  private static final String SHOWN = " AND RIGHT(pr.PROMOTIONTYPE, 2) NOT IN (?, ?)";

  /**
   * Creates the service.
   */
  public PromotionService() {
  }

  /**
   * Say whether any promotion applies to the customer, and set customer.showPromotion accordingly.
   */
  public boolean hasPromotions(Customer customer) throws MetException {
    // Short-circuits: once showPromotion is false no query runs, so this method never turns it
    // back to true. Allowance types, picked by their last two characters, are not counted.
    boolean promotions = customer.showPromotion.internalValue() && DataAccess.queryOne(Integer.class,
        "SELECT COUNT(*) FROM PROMOTION WHERE STATEID = ? AND (BUSINESSID IS NULL OR BUSINESSID = ?)"
        + " AND CURRENT_DATE BETWEEN PROMOTIONSTART AND PROMOTIONEND AND RIGHT(PROMOTIONTYPE, 2) NOT IN (?, ?)",
        customer.stateId, customer.businessId, ProductView.PROMO_TYPE_GA_SUBSTRING,
        ProductView.PROMO_TYPE_UN_SUBSTRING) > 0;
    // Stored on the customer, so findPromotions returns none after this finds none.
    customer.showPromotion.internalValue(promotions);
    return promotions;
  }

  /**
   * Return the customer's current promotions, allowances left out, by end date (PromotionalProduct rows
   * without a product: type, description and dates); none when the customer is not shown promotions.
   */
  public List findPromotions(Customer customer) throws MetException {
    // A fresh empty list, not null, so callers can iterate without a check.
    if (!customer.showPromotion.internalValue()) {
      return new ArrayList();
    }
    return DataAccess.query(PromotionalProduct.class, "SELECT pr.STATEID, pr.PROMOTIONTYPE, pr.PROMOTIONDESCRIPTION,"
        + " pr.PROMOTIONSTART, pr.PROMOTIONEND FROM PROMOTION pr WHERE pr.STATEID = ? AND (pr.BUSINESSID IS NULL"
        + " OR pr.BUSINESSID = ?) AND CURRENT_DATE BETWEEN pr.PROMOTIONSTART AND pr.PROMOTIONEND" + SHOWN
        + " ORDER BY pr.PROMOTIONEND, pr.PROMOTIONTYPE", customer.stateId, customer.businessId,
        ProductView.PROMO_TYPE_GA_SUBSTRING, ProductView.PROMO_TYPE_UN_SUBSTRING);
  }

  /**
   * Return one current promotion with the products of the customer's range in it, each holding its
   * place in this promotion (allowance, dates); null when the promotion is not current.
   */
  public PromotionView findPromotion(Customer customer, PromotionType promotionType) throws MetException {
    // The type is the one extra parameter; view puts the state and business ids before it.
    return view(customer, null, " AND pp.PROMOTIONTYPE = ?", promotionType);
  }

  /**
   * Return all the customer's current promotions (allowances left out) merged into one view.
   */
  public PromotionView findPromotionsAll(Customer customer) throws MetException {
    // The fixed description names the merged view, instead of the first row's promotion.
    return view(customer, new PromotionDescription("All promotions"), SHOWN, ProductView.PROMO_TYPE_GA_SUBSTRING,
        ProductView.PROMO_TYPE_UN_SUBSTRING);
  }

  /**
   * Return the current PromotionalProduct rows of the customer's state and business, which the turn-in
   * product searches pass to ProductViewWrapper.getCopy.
   */
  public List findPromotionSegments(Customer customer) throws MetException {
    // Only the two CURRENT parameters; allowances are included here.
    return DataAccess.query(PromotionalProduct.class, "SELECT pp.*, pr.PROMOTIONDESCRIPTION" + CURRENT,
        customer.stateId, customer.businessId);
  }

  /**
   * @return the view of the current promotional products that meet the condition, named by the
   *         description (or by the first row's promotion), null when there are none
   */
  private static PromotionView view(Customer customer, PromotionDescription description, String condition,
      Object... params) throws MetException {
    // Parameter order follows the placeholders: CURRENT's state and business ids, then the
    // condition's own.
    List<Object> all = new ArrayList<Object>(Arrays.<Object>asList(customer.stateId, customer.businessId));
    all.addAll(Arrays.asList(params));
    // Sorted by product end date, so the row that ends soonest comes first.
    List<PromotionalProduct> rows = DataAccess.query(PromotionalProduct.class, "SELECT pp.*, pr.PROMOTIONDESCRIPTION"
        + CURRENT + condition + " ORDER BY pp.PROMOTIONEND", all.toArray());
    if (rows.isEmpty()) {
      return null;
    }
    // With no description given, the view takes the name of the promotion that ends soonest.
    PromotionView view = new PromotionView(description != null ? description : rows.get(0).promotionDescription);
    // IN_RANGE comes before the subquery in the SQL, so the branch id goes in front of the
    // subquery's parameters.
    all.add(0, customer.branchId);
    ProductViewWrapper products = ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN"
        + " (SELECT pp.PRODUCTID" + CURRENT + condition + ")", all.toArray());
    // Each product takes the first row with its id, which is the one ending soonest, since rows
    // are in end-date order.
    for (int i = 0; i < products.size(); i++) {
      for (PromotionalProduct row : rows) {
        if (row.getPromotionalProductKey().productId.equals(products.getProduct(i).getProductId())) {
          products.getProduct(i).setPromotionalProduct(row);
          break;
        }
      }
      // Added even when no row matched, and then without a promotional product.
      view.productViewWrapper.add(products.getProduct(i));
    }
    return view;
  }
}
