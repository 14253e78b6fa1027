package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;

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
    throw new UnsupportedOperationException("CustomerDealsService.findCustomerDeals");
  }
}
