package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.PaidSupplier;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierMaster;
import com.quaronor.model.segment.db.SupplierSales;
import com.quaronor.service.ServiceResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks after the suppliers: their details, sales, parent-child links, product cross-references
 * and rewards-programme flags.
 */
public class SupplierService {

  /**
   * Creates the service.
   */
  public SupplierService() {
  }

  /**
   * Load one supplier by key, or return null.
   */
  public Supplier findSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplier");
  }

  /**
   * Load one supplier by key for the admin detail and edit pages.
   */
  public Supplier viewSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.viewSupplier");
  }

  /**
   * Return the supplier's current sales and stock figures, or null.
   */
  public SupplierSales findSupplierSales(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierSales");
  }

  /**
   * Return the state row: default stock-display percentage and stock data load time.
   */
  public State findStateStockPct(String stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findStateStockPct");
  }

  /**
   * Return the ids of the supplier's child suppliers, or null when it has none.
   */
  public List findChildSupplierIds(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findChildSupplierIds");
  }

  /**
   * Return the supplier's child suppliers keyed by supplier id, or null.
   */
  public Map<String, Supplier> findChildSuppliers(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findChildSuppliers");
  }

  /**
   * Say whether the supplier is a child of another supplier.
   */
  public boolean isChildSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.isChildSupplier");
  }

  /**
   * Say whether the supplier is in the rewards programme.
   */
  public IBASupplier isIBARewardsSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.isIBARewardsSupplier");
  }

  /**
   * Return the current rewards quarter.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    throw new UnsupportedOperationException("SupplierService.findCurrentQuarterInfo");
  }

  /**
   * Say whether the supplier paid for the top-seller page (never null).
   */
  public PaidSupplier isTopSellerPaidSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.isTopSellerPaidSupplier");
  }

  /**
   * Save the supplier (registration data, phone, e-mail, password, registered flag).
   */
  public void updateSupplier(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("SupplierService.updateSupplier");
  }

  /**
   * Delete the supplier.
   */
  public void deleteSupplier(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("SupplierService.deleteSupplier");
  }

  /**
   * Set and save a new supplier password; errors go into the messages.
   */
  public ServiceResult generateSupplierPassword(PillarId pillarId, SupplierId supplierId, StateId stateId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.generateSupplierPassword");
  }

  /**
   * Return every supplier, registered or not.
   */
  public List findAllSuppliers() throws MetException {
    throw new UnsupportedOperationException("SupplierService.findAllSuppliers");
  }

  /**
   * Return the suppliers for the admin home page.
   */
  public List findSupplierList() throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierList");
  }

  /**
   * Return the suppliers whose name matches the pattern.
   */
  public List findSuppliersByName(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSuppliersByName");
  }

  /**
   * Return the suppliers whose suburb matches the pattern.
   */
  public List findSuppliersBySuburb(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSuppliersBySuburb");
  }

  /**
   * Return every parent-child supplier link (SupplierMaster).
   */
  public List findSupplierLinkingList() throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierLinkingList");
  }

  /**
   * Return one parent-child link, or null.
   */
  public SupplierMaster findSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierMasterRecord");
  }

  /**
   * Add a parent-child link.
   */
  public void insertSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.insertSupplierMasterRecord");
  }

  /**
   * Remove a parent-child link.
   */
  public void deleteSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.deleteSupplierMasterRecord");
  }

  /**
   * Return the supplier's own codes keyed by product id, product id + "1" and product id + "2".
   */
  public HashMap findSupplierCrossReference(PillarId pillarId, SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierCrossReference");
  }

  /**
   * Return the same cross-reference map for the given child suppliers.
   */
  public HashMap findSupplierCrossReference(PillarId pillarId, List supplierChildIds) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierCrossReference");
  }

  /**
   * Return the product id (String) keyed by the supplier's own code.
   */
  public HashMap findSupplierCrossRefIds(PillarId pillarId, SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierCrossRefIds");
  }

  /**
   * Return the same reverse map for the given child suppliers.
   */
  public HashMap findSupplierCrossRefIds(PillarId pillarId, List supplierChildIds) throws MetException {
    throw new UnsupportedOperationException("SupplierService.findSupplierCrossRefIds");
  }

  /**
   * Add one cross-reference from the supplier's code to a product.
   */
  public void insertSuppCrossRefRecord(String productId, String refProductId, Supplier supplier)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.insertSuppCrossRefRecord");
  }

  /**
   * Delete one cross-reference from the supplier's code to a product.
   */
  public void deleteSuppCrossRefRecord(String productId, String refProductId, Supplier supplier)
      throws MetException {
    throw new UnsupportedOperationException("SupplierService.deleteSuppCrossRefRecord");
  }
}
