package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierLo40;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a supplier's products, stock on hand, branch stock reports and customer catalogues for the
 * supplier-rep pages.
 */
public class SupplierRepProductService {

  /**
   * Creates the service.
   */
  public SupplierRepProductService() {
  }

  /**
   * Return the branches (Branch) of the state.
   */
  public ArrayList findBranchIds(String pillarId, String stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findBranchIds");
  }

  /**
   * Return the branches (Branch) of the state shown on the stock-on-hand pages.
   */
  public ArrayList findFilteredBranchIds(String pillarId, String stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findFilteredBranchIds");
  }

  /**
   * Return the stock on hand of all the supplier's products.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, String supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findAllProductStock");
  }

  /**
   * Return the stock on hand of all the child suppliers' products.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, List supplierChildIds)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findAllProductStock");
  }

  /**
   * Return the stock on hand of the supplier's products in one branch.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, String supplierId,
      String branchId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findAllProductStock");
  }

  /**
   * Return the stock on hand of the child suppliers' products in one branch.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, List supplierChildIds,
      String branchId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findAllProductStock");
  }

  /**
   * Return the stock on hand of the supplier's products that match the pattern.
   */
  public ProductSohViewWrapper findBySearchPattern(String pillarId, String stateId, String supplierId,
      String searchPattern) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findBySearchPattern");
  }

  /**
   * Return the stock on hand of the child suppliers' products that match the pattern.
   */
  public ProductSohViewWrapper findBySearchPattern(String pillarId, String stateId, List supplierChildIds,
      String searchPattern) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findBySearchPattern");
  }

  /**
   * Return the rows of the branch "Lo40" stock report for the supplier.
   */
  public ArrayList<SupplierLo40> findSupplierLo40List(String pillarId, String stateId, String supplierId,
      String branchId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findSupplierLo40List");
  }

  /**
   * Return the rows of the branch "Lo40" stock report for the child suppliers.
   */
  public ArrayList<SupplierLo40> findSupplierLo40List(String pillarId, String stateId, List supplierChildIds,
      String branchId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findSupplierLo40List");
  }

  /**
   * Return the rows of the supplier-performance report.
   */
  public ArrayList findSupplierPerformanceList(String pillarId, String stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findSupplierPerformanceList");
  }

  /**
   * Return the supplier's product range.
   */
  public ProductViewWrapper findSupplierProducts(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findSupplierProducts");
  }

  /**
   * Return the child suppliers' product range.
   */
  public ProductViewWrapper findSupplierProducts(PillarId pillarId, StateId stateId, List supplierChildIds)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findSupplierProducts");
  }

  /**
   * Return the customer's catalogue of the supplier's products.
   */
  public ProductViewWrapper repRetProductSearch(PillarId pillarId, StateId stateId, CustomerId customerId,
      SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.repRetProductSearch");
  }

  /**
   * Return the customer's catalogue of the child suppliers' products.
   */
  public ProductViewWrapper repRetProductSearch(PillarId pillarId, StateId stateId, CustomerId customerId,
      List supplierChildIds) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.repRetProductSearch");
  }

  /**
   * Return the supplier's catalogue priced for the customer.
   */
  public ProductViewWrapper repProductSearch(PillarId pillarId, StateId stateId, SupplierId supplierId,
      Customer customer) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.repProductSearch");
  }

  /**
   * Return the child suppliers' catalogue priced for the customer.
   */
  public ProductViewWrapper repProductSearch(PillarId pillarId, StateId stateId, List supplierChildIds,
      Customer customer) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.repProductSearch");
  }

  /**
   * Return the products of one bonus parcel deal.
   */
  public ProductViewWrapper findProductsInBonusParcelDeal(Customer customer,
      BonusParcelDealId bonusParcelDealId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findProductsInBonusParcelDeal");
  }

  /**
   * Return the products of one QDA parcel deal.
   */
  public ProductViewWrapper findProductsInQdaParcelDeal(Customer customer, QdaParcelDealId qdaParcelDealId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepProductService.findProductsInQdaParcelDeal");
  }
}
