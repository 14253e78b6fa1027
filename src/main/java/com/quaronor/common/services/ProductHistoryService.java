package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Finds the products a customer has ordered before.
 */
public class ProductHistoryService {

  /**
   * Creates the service.
   */
  public ProductHistoryService() {
  }

  /**
   * Return the products the customer ordered before.
   */
  public ProductViewWrapper findProductHistory(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductHistoryService.findProductHistory");
  }

  /**
   * Return the customer's order history of one product.
   */
  public ProductViewWrapper findProductHistory(Customer customer, ProductId productId) throws MetException {
    throw new UnsupportedOperationException("ProductHistoryService.findProductHistory");
  }
}
