package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.KRCustomerComment;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a retail customer's Key Retail stores: profile, quarters, rebates by category, audit
 * score, and rebate disputes.
 */
public class KRCustomerService {

  /**
   * Creates the service.
   */
  public KRCustomerService() {
  }

  /**
   * Return the session's rewards-customer flag, false when it is null.
   */
  public boolean isIBARewardsCustomer(IBARewardsCustomer ibaRewardsCustomer) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.isIBARewardsCustomer");
  }

  /**
   * Return the customer's stores in the programme (IBAStores), or null.
   */
  public ArrayList findStoreList(Customer customer) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.findStoreList");
  }

  /**
   * Return the store's profile and rewards.
   */
  public VIBAStoreRewardsProfile findStoreProfileAndRewards(StoreId storeId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.findStoreProfileAndRewards");
  }

  /**
   * Return the store's current quarters.
   */
  public List<IBAQuarterConf> findCurrentQuarterInfo(int storeId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.findCurrentQuarterInfo");
  }

  /**
   * Return the store's previous quarters.
   */
  public List<IBAQuarterConf> findPrevQuarterInfo(int storeId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.findPrevQuarterInfo");
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.findQuarterInfo");
  }

  /**
   * Return the store's rebates grouped by category (each keyRetailRebateList an ArrayList of
   * KeyRetailRebate).
   */
  public List<KeyRetailRebateCategory> fetchRebateCategoryList(int storeId, int quarterId)
      throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.fetchRebateCategoryList");
  }

  /**
   * Return the store's promotion audit score in percent.
   */
  public double fetchPromoAuditScore(int storeId, int quarterId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.fetchPromoAuditScore");
  }

  /**
   * Return the store's total rebate for the quarter.
   */
  public double fetchTotalPaymentByStore(int storeId, int quarterId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.fetchTotalPaymentByStore");
  }

  /**
   * Return one supplier-rebate line with its category.
   */
  public KeyRetailRebateCategory fetchRebateDetails(int supplierRebateId) throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.fetchRebateDetails");
  }

  /**
   * Mark the rebate line disputed with the customer's comment; true when saved.
   */
  public boolean updateDisputeDetails(KRSupplierRebateID supplierRebateId, KRCustomerComment comment)
      throws MetException {
    throw new UnsupportedOperationException("KRCustomerService.updateDisputeDetails");
  }
}
