package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Deal;

import java.util.List;

/**
 * Finds the deals offered to a customer's business: the flyer deals and the web-expo deals.
 */
public class BusinessDealsService {

  /**
   * Creates the service.
   */
  public BusinessDealsService() {
  }

  /**
   * Return the current flyer deals (DealsType.FLYER) of the customer's business.
   */
  public List findBusinessDeals(Customer customer, String dealsType) throws MetException {
    // Deals with a null STATEID apply in every state. Only deals whose start and end dates include
    // today are returned, ordered by sequence number and then by newest start.
    return DataAccess.query(Deal.class, "SELECT * FROM BUSINESSDEAL WHERE BUSINESSID = ? AND DEALSTYPE = ?"
        + " AND (STATEID IS NULL OR STATEID = ?) AND CURRENT_DATE BETWEEN DEALSTART AND DEALEND"
        + " ORDER BY SEQUENCENUMBER, DEALSTART DESC", customer.businessId, dealsType, customer.stateId);
  }

  /**
   * Return the latest web-expo deals (DealsType.WEBEXPO) of the customer's business.
   */
  public List findExpoDeals(Customer customer, String dealsType) throws MetException {
    // This runs the same query as findBusinessDeals, so the dealsType argument alone decides which
    // deals come back.
    return findBusinessDeals(customer, dealsType);
  }
}
