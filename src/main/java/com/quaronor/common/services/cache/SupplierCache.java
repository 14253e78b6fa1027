package com.quaronor.common.services.cache;

import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the supplier catalogues and stock figures the turn-in pages read often; one instance is
 * shared by all requests, so it must be safe to use from many threads. Entries last until the day
 * changes.
 */
public class SupplierCache {

  /** Loads one entry from the ids of the supplier and its child suppliers */
  private interface Loader {
    /**
     * Receives the child supplier ids, or a one-element list of the supplier's own id when there
     * are none.
     */
    Object load(List supplierIds) throws MetException;
  }

  private final SupplierRepProductService products = new SupplierRepProductService();
  /**
   * Guarded by the lock of get(); read or write it nowhere else.
   */
  private final Map<String, Object> entries = new HashMap<String, Object>();
  private String day = "";

  /**
   * Creates the service.
   */
  public SupplierCache() {
  }

  /**
   * Return the cached catalogue of the supplier's products priced for the customer.
   */
  public ProductViewWrapper getRetailerCatalogFromCache(Supplier supplier, Customer customer) {
    return (ProductViewWrapper) get("retailer", supplier, customer, supplierIds ->
        products.repRetProductSearch(customer.getCustomerKey().pillarId, customer.stateId, customer.customerId,
            supplierIds));
  }

  /**
   * Return the cached supplier range catalogue for the customer.
   */
  public ProductViewWrapper getSupplierRangeCatalogFromCache(Supplier supplier, Customer customer) {
    return (ProductViewWrapper) get("range", supplier, customer, supplierIds ->
        products.repProductSearch(customer.getCustomerKey().pillarId, customer.stateId, supplierIds, customer));
  }

  /**
   * Return the cached stock of the supplier's products in the customer's branch.
   */
  public HashMap getStockBySupplierAndBranchFromCache(Supplier supplier, Customer customer) {
    return (HashMap) get("branch", supplier, customer, supplierIds ->
        products.findAllProductStock(pillar(supplier), state(supplier), supplierIds, customer.branchId.internalValue())
            .getProductSohViewMap());
  }

  /**
   * Return the cached stock on hand of the supplier's products by state.
   */
  public ProductSohViewWrapper getStockBySupplierAndStateFromCache(Supplier supplier) {
    return (ProductSohViewWrapper) get("state", supplier, null, supplierIds ->
        products.findAllProductStock(pillar(supplier), state(supplier), supplierIds));
  }

  /**
   * Return the cached range catalogue of the supplier for cross-referencing.
   */
  public ProductViewWrapper getSupplierRangeCatalogForCrossRef(Supplier supplier) {
    return (ProductViewWrapper) get("crossRef", supplier, null, supplierIds ->
        products.findSupplierProducts(supplier.getSupplierKey().pillarId, supplier.getSupplierKey().stateId,
            supplierIds));
  }

  /**
   * @return the entry of that kind for the supplier (and customer), loaded when today has none yet
   */
  private synchronized Object get(String kind, Supplier supplier, Customer customer, Loader loader) {
    // java.sql.Date prints yyyy-mm-dd in the JVM's default time zone. The whole cache is emptied
    // at the first call after local midnight, not at midnight itself.
    String today = new java.sql.Date(System.currentTimeMillis()).toString();
    if (!today.equals(day)) {
      entries.clear();
      day = today;
    }
    Supplier.SupplierPK key = supplier.getSupplierKey();
    // Customer entries are per customer, e.g. kind "range", pillar 1, state 2, supplier 30,
    // customer state 2, id 77 gives "range/1/2/30/2/77". Supplier-only kinds stop after the
    // supplier id.
    String name = kind + "/" + key.pillarId + "/" + key.stateId + "/" + key.supplierId
        + (customer == null ? "" : "/" + customer.stateId + "/" + customer.customerId);
    // containsKey rather than a null check, so a loader result of null is cached too and not
    // reloaded until the day changes.
    if (!entries.containsKey(name)) {
      try {
        List ids = new SupplierService().findChildSupplierIds(key.pillarId, key.stateId, key.supplierId);
        entries.put(name, loader.load(ids == null ? Collections.singletonList(key.supplierId.internalValue()) : ids));
      }
      catch (MetException e) {
        // Nothing is stored on failure, so the next call tries the load again.
        throw new IllegalStateException("The " + kind + " data of supplier " + key.supplierId + " cannot be loaded", e);
      }
    }
    return entries.get(name);
  }

  private static String pillar(Supplier supplier) {
    return supplier.getSupplierKey().pillarId.internalValue();
  }

  private static String state(Supplier supplier) {
    return supplier.getSupplierKey().stateId.internalValue();
  }
}
