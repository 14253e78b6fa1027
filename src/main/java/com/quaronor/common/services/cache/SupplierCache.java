package com.quaronor.common.services.cache;

import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;

import java.util.HashMap;

/**
 * Keeps the supplier catalogues and stock figures the turn-in pages read often; one instance is
 * shared by all requests, so it must be safe to use from many threads.
 */
public class SupplierCache {

  /**
   * Creates the service.
   */
  public SupplierCache() {
  }

  /**
   * Return the cached catalogue of the supplier's products priced for the customer.
   */
  public ProductViewWrapper getRetailerCatalogFromCache(Supplier supplier, Customer customer) {
    throw new UnsupportedOperationException("SupplierCache.getRetailerCatalogFromCache");
  }

  /**
   * Return the cached supplier range catalogue for the customer.
   */
  public ProductViewWrapper getSupplierRangeCatalogFromCache(Supplier supplier, Customer customer) {
    throw new UnsupportedOperationException("SupplierCache.getSupplierRangeCatalogFromCache");
  }

  /**
   * Return the cached stock of the supplier's products in the customer's branch.
   */
  public HashMap getStockBySupplierAndBranchFromCache(Supplier supplier, Customer customer) {
    throw new UnsupportedOperationException("SupplierCache.getStockBySupplierAndBranchFromCache");
  }

  /**
   * Return the cached stock on hand of the supplier's products by state.
   */
  public ProductSohViewWrapper getStockBySupplierAndStateFromCache(Supplier supplier) {
    throw new UnsupportedOperationException("SupplierCache.getStockBySupplierAndStateFromCache");
  }

  /**
   * Return the cached range catalogue of the supplier for cross-referencing.
   */
  public ProductViewWrapper getSupplierRangeCatalogForCrossRef(Supplier supplier) {
    throw new UnsupportedOperationException("SupplierCache.getSupplierRangeCatalogForCrossRef");
  }
}
