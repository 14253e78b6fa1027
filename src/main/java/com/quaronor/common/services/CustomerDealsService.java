package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Deal;

import java.util.List;

/**
 * Finds the deals made for one customer, shown on the customer's home page.
 */
public class CustomerDealsService {

  /**
   * Creates the service.
   */
  public CustomerDealsService() {
  }

  /**
   * Return the customer's own current deals for the home page.
   */
  public List findCustomerDeals(Customer customer) throws MetException {
    // Only deals whose start and end dates include today are returned, the soonest to end first.
    // The pillar id comes from the customer key.
    return DataAccess.query(Deal.class, "SELECT * FROM CUSTOMERDEAL WHERE PILLARID = ? AND STATEID = ?"
        + " AND CUSTOMERID = ? AND CURRENT_DATE BETWEEN DEALSTART AND DEALEND ORDER BY DEALEND",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
  }
}
