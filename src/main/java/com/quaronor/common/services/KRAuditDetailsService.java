package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.List;

/**
 * Runs the Key Retail store audits a supplier does: starts an audit and reads and rescores its
 * categories, reward groups and products.
 */
public class KRAuditDetailsService {

  /**
   * Creates the service.
   */
  public KRAuditDetailsService() {
  }

  /**
   * Return the current rewards quarter.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.findCurrentQuarterInfo");
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.findQuarterInfo");
  }

  /**
   * Return the Key Retail store of the customer for the quarter.
   */
  public VKeyRetailStore findKeyRetailStoreByStoreId(String customerId, int quarterId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.findKeyRetailStoreByStoreId");
  }

  /**
   * Return the id of the supplier's audit of the store in the quarter, 0 when there is none.
   */
  public int fetchAuditID(String supplierId, int quarterId, int storeId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchAuditID");
  }

  /**
   * Create the audit with its category and product rows for a store not yet audited.
   */
  public void startAudit(String supplierId, int quarterId, String stateId, Integer brandId,
      Integer rewardGroupId, int storeId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.startAudit");
  }

  /**
   * Return the supplier's audit of the store in the quarter.
   */
  public KeyRetailAudit fetchAudit(String supplierId, int quarterId, int storeId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchAudit");
  }

  /**
   * Return the audit's categories with their scores.
   */
  public List<KeyRetailCatagory> fetchStoreCategories(String supplierId, int quarterId, String stateId,
      int auditId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchStoreCategories");
  }

  /**
   * Return the reward groups of one audit category.
   */
  public List<KeyRetailRewardGroup> fetchStoreRewardGroups(int auditId, int categoryId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchStoreRewardGroups");
  }

  /**
   * Fill rewardGroup.keyRetailProductList with the audit's product rows; true when the scores must be
   * recalculated.
   */
  public boolean fetchStoreProductListByRewardGrpCatagory(KeyRetailAudit audit, KeyRetailCatagory category,
      KeyRetailRewardGroup rewardGroup, VKeyRetailStore store) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchStoreProductListByRewardGrpCatagory");
  }

  /**
   * Recompute and save the category's and the audit's scores.
   */
  public void triggerTotalScoreRecalculation(VKeyRetailStore store, KeyRetailCatagory category,
      KeyRetailAudit audit) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.triggerTotalScoreRecalculation");
  }

  /**
   * Return the audit's categories for the retailer's read-only view.
   */
  public List<KeyRetailCatagory> fetchCategories(String supplierId, int quarterId, String stateId,
      Integer brandId, Integer rewardGroupId, int auditId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchCategories");
  }

  /**
   * Return the reward groups of one category for the read-only view.
   */
  public List<KeyRetailRewardGroup> fetchRewardGroups(String supplierId, int quarterId, String stateId,
      Integer brandId, Integer rewardGroupId, int categoryId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchRewardGroups");
  }

  /**
   * Return the audit's product rows of one reward group and category for the read-only view.
   */
  public List<KeyRetailProduct> fetchProductListByRewardGrpCatagory(IBAQuarterConf ibaQuarterConf,
      VKeyRetailStore store, String supplierId, Integer rewardGroupId, int categoryId) throws MetException {
    throw new UnsupportedOperationException("KRAuditDetailsService.fetchProductListByRewardGrpCatagory");
  }
}
