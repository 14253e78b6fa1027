package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MIPStore;

import java.util.List;

/**
 * Finds a customer's MIP store and its latest and previous MIP promotions.
 */
public class MIPReviewService {

  /**
   * Creates the service.
   */
  public MIPReviewService() {
  }

  /**
   * Say whether the customer has a MIP store.
   */
  public boolean isMIPCustomer(Customer customer) throws MetException {
    throw new UnsupportedOperationException("MIPReviewService.isMIPCustomer");
  }

  /**
   * Return the customer's most recent MIP store.
   */
  public MIPStore getRecentStoreForCustomer(Customer customer) throws MetException {
    throw new UnsupportedOperationException("MIPReviewService.getRecentStoreForCustomer");
  }

  /**
   * Return the customer's latest MIP promotions.
   */
  public List getLatestPromoForCustomer(Customer customer) throws MetException {
    throw new UnsupportedOperationException("MIPReviewService.getLatestPromoForCustomer");
  }

  /**
   * Return the customer's previous MIP promotions.
   */
  public List getPrevPromoForCustomer(Customer customer) throws MetException {
    throw new UnsupportedOperationException("MIPReviewService.getPrevPromoForCustomer");
  }
}
