package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.TotalFocusPayment;
import com.quaronor.model.field.TotalSpotLightPayment;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows a retail customer's stores in the rewards programme: their profile, supplier ratings,
 * payments and agreement.
 */
public class IBACustomerService {

  /**
   * Creates the service.
   */
  public IBACustomerService() {
  }

  /**
   * Return the session's rewards-customer flag, false when it is null.
   */
  public boolean isIBARewardsCustomer(IBARewardsCustomer ibaRewardsCustomer) throws MetException {
    return ibaRewardsCustomer != null && ibaRewardsCustomer.internalValue();
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findQuarterInfo");
  }

  /**
   * Return the customer's stores in the programme (IBAStores), or null.
   */
  public ArrayList findStoreList(Customer customer) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findStoreList");
  }

  /**
   * Return the store's profile and rewards.
   */
  public VIBAStoreRewardsProfile findStoreProfileAndRewards(StoreId storeId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findStoreProfileAndRewards");
  }

  /**
   * Return the quarters that have ratings for the store.
   */
  public List availableRatings(Customer customer, StoreId storeId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.availableRatings");
  }

  /**
   * Return the store's supplier ratings for the quarter, and keep their payment totals for the getRatings*
   * methods.
   */
  public Map findStoreRatings(Customer customer, StoreId storeId, QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findStoreRatings");
  }

  /**
   * Return the store's supplier ratings for the quarter as the newer rating pages show them (true), and keep
   * their payment totals.
   */
  public Map findStoreRatings(Customer customer, StoreId storeId, QuarterId quarterId, boolean newPages)
      throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findStoreRatings");
  }

  /**
   * Return the focus-payment total of the last findStoreRatings call.
   */
  public TotalFocusPayment getRatingsTotalFocusPayment() throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.getRatingsTotalFocusPayment");
  }

  /**
   * Return the spotlight-payment total of the last findStoreRatings call.
   */
  public TotalSpotLightPayment getRatingsTotalSpotLightPayment() throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.getRatingsTotalSpotLightPayment");
  }

  /**
   * Return the final payment of the last findStoreRatings call.
   */
  public FinalPayment getRatingsFinalPayment() throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.getRatingsFinalPayment");
  }

  /**
   * Return the suppliers that rate the store.
   */
  public Map findStoreSuppliers(Customer customer, StoreId storeId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.findStoreSuppliers");
  }

  /**
   * Record that the store agreed to its ratings for the quarter.
   */
  public void insertStoreResponseReceipt(StoreId storeId, QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("IBACustomerService.insertStoreResponseReceipt");
  }
}
